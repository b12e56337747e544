/*
 * German counterpart of the English info command: a player sends one word and gets preset lines
 * read from MessageDEConfig under GhostInfo.<topic>.de keys, each after Prefix.getPrefix(). The
 * topic words are willkommen, info, server, plugin, regeln and leitung, matched without regard to
 * case. plugin prints a version line written in the code. Senders that are not players and unknown
 * words still get English replies. onTabComplete returns the six words in a fixed list.
 */
package de.solmeren.ghost.commands.information.german;

import de.solmeren.ghost.files.messages.messagede.MessageDEConfig;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

@SuppressWarnings("NullableProblems")
public class InfoCommandGerman implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + " You have to be a Player!");
            return true;
        }
        // The cast cannot fail because the instanceof check above has already returned for every
        // other kind of sender.
        Player player = (Player) sender;
        if (args.length == 1) {
            if (args[0].equalsIgnoreCase("willkommen")) {
                // Unlike the English command, willkommen, server and regeln put a ChatColor in
                // front of the looked-up text, giving it a starting colour of green or dark red.
                // The code adds no colour to the info and leitung lines.
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + MessageDEConfig.get().getString("GhostInfo.willkommen.de"));
            } else if (args[0].equalsIgnoreCase("info")) {
                player.sendMessage(Prefix.getPrefix() + MessageDEConfig.get().getString("GhostInfo.info.de"));
            } else if (args[0].equalsIgnoreCase("server")) {
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + MessageDEConfig.get().getString("GhostInfo.server.de.1"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + MessageDEConfig.get().getString("GhostInfo.server.de.2"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + MessageDEConfig.get().getString("GhostInfo.server.de.3"));
            } else if (args[0].equalsIgnoreCase("plugin")) {
                // This is the same literal version line as in the English command; both must be
                // changed together.
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Pluginversion: GhostSMP V.1.6");
            } else if (args[0].equalsIgnoreCase("regeln")) {
                // Nine lines, regeln.de.1 to regeln.de.9, are each sent as their own chat message
                // in that order; config entries past .9 are never read.
                player.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + MessageDEConfig.get().getString("GhostInfo.regeln.de.1"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + MessageDEConfig.get().getString("GhostInfo.regeln.de.2"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + MessageDEConfig.get().getString("GhostInfo.regeln.de.3"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + MessageDEConfig.get().getString("GhostInfo.regeln.de.4"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + MessageDEConfig.get().getString("GhostInfo.regeln.de.5"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + MessageDEConfig.get().getString("GhostInfo.regeln.de.6"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + MessageDEConfig.get().getString("GhostInfo.regeln.de.7"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + MessageDEConfig.get().getString("GhostInfo.regeln.de.8"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + MessageDEConfig.get().getString("GhostInfo.regeln.de.9"));
            } else if (args[0].equalsIgnoreCase("leitung")) {
                player.sendMessage(Prefix.getPrefix() + MessageDEConfig.get().getString("GhostInfo.leitung.de.1"));
                player.sendMessage(Prefix.getPrefix() + MessageDEConfig.get().getString("GhostInfo.leitung.de.2"));
                player.sendMessage(Prefix.getPrefix() + MessageDEConfig.get().getString("GhostInfo.leitung.de.3"));
            } else {
                player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "This Command is not exist");
                return false;
            }
            return true;
        }
        // A wrong argument count or an unknown word returns false, so Bukkit follows it with the
        // usage text, if one is defined.
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        // The list is fixed and does not depend on the typed text or the argument position; it is
        // alphabetical, not in the order of the branches above.
        return Arrays.asList("info", "leitung", "plugin", "regeln", "server", "willkommen");
    }
}
