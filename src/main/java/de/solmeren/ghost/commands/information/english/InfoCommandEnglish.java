/*
 * Answers a one-word information command for players with preset chat lines, each put after
 * Prefix.getPrefix(). onCommand turns away senders that are not players. It then matches the
 * single argument, ignoring case, against six topic words. Each word sends one or more lines read
 * from MessageENConfig under GhostInfo.<topic>.en keys, except plugin, whose version line is
 * written in the code. onTabComplete offers the same six words.
 */
package de.solmeren.ghost.commands.information.english;

import de.solmeren.ghost.files.messages.messageen.MessageENConfig;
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
public class InfoCommandEnglish implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Console and command block senders get this message. A true return keeps Bukkit from
        // adding the command's usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + " You have to be a Player!");
            return true;
        }
        Player player = (Player) sender;
        // Exactly one argument is needed, so "/cmd rules extra" skips every topic and ends at the
        // final return false.
        if (args.length == 1) {
            // equalsIgnoreCase lets "Welcome" or "WELCOME" match too. Each looked-up text is
            // joined to the prefix by string concatenation, so a lookup that yields null shows as
            // the word null in chat.
            if (args[0].equalsIgnoreCase("welcome")) {
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.welcome.en"));
            } else if (args[0].equalsIgnoreCase("info")) {
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.info.en"));
            } else if (args[0].equalsIgnoreCase("server")) {
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.server.en.1"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.server.en.2"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.server.en.3"));
            } else if (args[0].equalsIgnoreCase("plugin")) {
                // The version is a literal here rather than a config entry, and the same literal
                // appears in InfoCommandGerman, so both must change together.
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Pluginversion: GhostSMP V.1.6");
            } else if (args[0].equalsIgnoreCase("rules")) {
                // Nine separate chat lines are sent in key order .1 to .9; a tenth rule added to
                // the config is never shown unless a line for .10 is added here.
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.rules.en.1"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.rules.en.2"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.rules.en.3"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.rules.en.4"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.rules.en.5"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.rules.en.6"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.rules.en.7"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.rules.en.8"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.rules.en.9"));
            } else if (args[0].equalsIgnoreCase("management")) {
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.management.en.1"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.management.en.2"));
                player.sendMessage(Prefix.getPrefix() + MessageENConfig.get().getString("GhostInfo.management.en.3"));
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
        // The same fixed list comes back on every call, whatever has been typed and at whichever
        // argument position, so the words are offered again after the first argument too.
        return Arrays.asList("info", "management", "plugin", "rules", "server", "welcome");
    }
}
