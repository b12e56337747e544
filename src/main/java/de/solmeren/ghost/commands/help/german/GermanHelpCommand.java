/*
 * Handles the German help command in the same way as its English counterpart. A single argument
 * picks between two fixed blocks of chat lines: "commands" lists each plugin command with a German
 * description, and "alias" maps each command to its short form. onCommand rejects non-player
 * senders, reads args[0] only after confirming there is exactly one argument, and returns false
 * when neither keyword matches. Every message is built from Prefix.getPrefix() plus ChatColor
 * codes and literal text. onTabComplete always offers the two keywords.
 */
package de.solmeren.ghost.commands.help.german;

import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

/**
 * No state is stored, so nothing links one call to the next. Each result depends only on the
 * sender type, the argument array and Prefix.getPrefix().
 */
public class GermanHelpCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a player is sent the help, and every help line goes through that Player.
        if (!(sender instanceof Player)) {
            // The reply goes to the original sender, such as the console, because no Player cast
            // has happened yet. Returning true keeps Bukkit from appending the usage text.
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + " You have to be a Player!");
            return true;
        }
        Player player = (Player) sender;
        // This guard keeps args[0] from throwing ArrayIndexOutOfBoundsException when the command
        // is typed bare. Any count other than one, for example zero or two, leads straight to
        // return false.
        if (args.length == 1) {
        // The comparison ignores case, so "Commands" selects this branch too. The keywords stay
        // English here even though the descriptions are German.
        if (args[0].equalsIgnoreCase("commands")) {

            // The 18 command lines are sent one by one in this order, each with a fresh call to
            // Prefix.getPrefix().
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmode [ghost] | [hardcore] " + ChatColor.DARK_GRAY + "Versetzt den Player in den Geisterspielmodus" + ChatColor.GOLD + "It is not available yet");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/setghostworld [Name] " + ChatColor.DARK_GRAY + "Legt einen Standort auf einen bestimmten Ort fest" + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostworld [Name] " + ChatColor.DARK_GRAY + "Teleportiert dich an einen bestimmten Ort");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/delghostworld [Name] " + ChatColor.DARK_GRAY + "Löscht den Standort an einem bestimmten Ort" + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostinfo.en [welcome] | [info] | [server] | [plugin] | [server] | [management]" + ChatColor.DARK_GRAY + "Zeigt verschiedene Infos auf Englisch über den Server und das Plugin");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostinfo.de [willkommen] | [info] | [server] | [plugin] | [server] | [leitung]" + ChatColor.DARK_GRAY + "Zeigt verschiedene Infos auf Deutsch über den Server und das Plugin");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghosthelp.en [commands] | [alias]" + ChatColor.DARK_GRAY + "Zeigt eine Hilfe dieses Plugins auf Englisch");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghosthelp.de [commands] | [alias]" + ChatColor.DARK_GRAY + "Zeigt eine Hilfe dieses Plugins in Deutsch");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostreload " + ChatColor.DARK_GRAY + "Ladet den Server neu " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostrestart " + ChatColor.DARK_GRAY + "Startet den Server neu " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghoststop " + ChatColor.DARK_GRAY + "Stoppt den Server " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostsurvival " + ChatColor.DARK_GRAY + "Setzt den Gamemode auf Überleben " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostadventure " + ChatColor.DARK_GRAY + "Setzt den Gamemode auf Abenteuer " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostspectator " + ChatColor.DARK_GRAY + "Setzt den Gamemode auf Zuschauer " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostcreative " + ChatColor.DARK_GRAY + "Setzt den Gamemode auf Kreative " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmessage.de " + ChatColor.DARK_GRAY + "Sendet allen Spielern eine Nachricht in Englisch");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmessage.en " + ChatColor.DARK_GRAY + "Sendet allen Spielern eine Nachricht in Englisch");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmessage.info " + ChatColor.DARK_GRAY  + "Zeigt eine Info aller BroadcastCommands (/ghostmessage.de und /ghostmessage.en)");
            // Returning true ends the method here, so Bukkit treats the command as handled and
            // shows no usage text.
            return true;

            } else if (args[0].equalsIgnoreCase("alias")) {

            // All 18 alias lines use the layout green full command, aqua " = ", dark gray short
            // form, and match the English handler's alias list line for line.
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmode [ghost] | [hardcore]" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghm");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/setghostworld [Name]" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/setghw");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostworld [Name]" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghw");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/delghostworld [Name]" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/delghw");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostinfo.en [welcome] | [info] | [server] | [plugin] | [server] | [management]" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghi.en");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostinfo.de [willkommen] | [info] | [server] | [plugin] | [server] | [leitung]" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghi.de");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghosthelp.en [commands] | [alias]" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghh.en [commands] | [alias]");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghosthelp.de [commands] | [alias]" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghh.de [commands] | [alias]");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostreload" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghrl");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostrestart" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghrs");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghoststop" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghs");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostsurvival" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghsu");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostadventure" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/gha");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostspectator" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghsp");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostcreative" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY + "/ghc");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmessage.de" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY  + "/ghm.de");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmessage.en" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY  + "/ghm.en");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmessage.info" + ChatColor.AQUA + " = " + ChatColor.DARK_GRAY  + "/ghm.info");
            return true;

            }
        }

        // Returns false only where no list was sent. Bukkit then also sends the command's
        // registered usage text, if one is set.
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        // Both keywords are offered for every argument position, with no filtering by what has
        // been typed. The returned list has a fixed size, so adding to or removing from it throws
        // UnsupportedOperationException.
        return Arrays.asList("commands", "alias");
    }

}
