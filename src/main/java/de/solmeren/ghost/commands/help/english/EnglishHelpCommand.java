/*
 * Answers a help command with one of two fixed blocks of chat lines, chosen by a single argument.
 * "commands" sends each plugin command with a short English description. "alias" pairs each full
 * command with its shorter form. onCommand first turns away senders that are not players, then
 * requires exactly one argument before reading it, and returns false for every other input. Each
 * line starts with the text from Prefix.getPrefix() and carries ChatColor codes. onTabComplete
 * offers the same two argument words in every case.
 */
package de.solmeren.ghost.commands.help.english;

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
 * The class has no fields, so each call works only from its parameters and the static
 * Prefix.getPrefix().
 */
public class EnglishHelpCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only a player is sent the help, so every line goes through the Player's sendMessage.
        if (!(sender instanceof Player)) {
            // Returning true after this message stops Bukkit from also printing the command's
            // usage text to the console or other non-player sender.
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + " You have to be a Player!");
            return true;
        }
        Player player = (Player) sender;

        // The length check must come before any args[0] access. With no argument, args[0] would
        // throw ArrayIndexOutOfBoundsException. Two or more words, such as "commands extra", also
        // fail this test and fall through to return false.
        if (args.length == 1) {

        // equalsIgnoreCase lets "Commands" or "COMMANDS" match as well. An argument that is
        // neither keyword skips both branches and reaches return false.
        if (args[0].equalsIgnoreCase("commands")) {

            // Prefix.getPrefix() is called again for every line, and the 19 lines reach the player
            // in the order written.
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmode hardcore " + ChatColor.DARK_GRAY + "Sets the player in the Hardcore game mode");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmode ghost " + ChatColor.DARK_GRAY + "Sets the Player in the ghost game mode" + ChatColor.GOLD + "It is not available yet");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/setghostworld [Name] " + ChatColor.DARK_GRAY + "Sets a location to a specific place" + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostworld [Name] " + ChatColor.DARK_GRAY + "Teleports you to a specific place");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/delghostworld [Name] " + ChatColor.DARK_GRAY + "Deletes the location in a specific place" + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostinfo.en [welcome] | [info] | [server] | [plugin] | [server] | [management]" + ChatColor.DARK_GRAY + "Shows different infos in English about the server and the plugin");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostinfo.de [willkommen] | [info] | [server] | [plugin] | [server] | [leitung]" + ChatColor.DARK_GRAY + "Shows different infos in German about the server and the plugin");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghosthelp.en [commands] | [alias]" + ChatColor.DARK_GRAY + "Shows a help of this Plugin in English");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghosthelp.de [commands] | [alias]" + ChatColor.DARK_GRAY + "Shows a help of this Plugin in German");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostreload " + ChatColor.BLUE + "Reloading the Server " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostrestart " + ChatColor.BLUE + "Restarting the Server " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghoststop " + ChatColor.BLUE + "Stopping the Server " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostsurvival " + ChatColor.BLUE + "Set the Gamemode to Survival " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostadventure " + ChatColor.BLUE + "Set the Gamemode to Adventure " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostspectator " + ChatColor.BLUE + "Set the GameMode to Spectator " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostcreative " + ChatColor.BLUE + "Set the GameMode to Creative " + ChatColor.RED + "Admin Command");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmessage.de" + ChatColor.DARK_GRAY + "Send a Message all Players in English");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmessage.en" + ChatColor.DARK_GRAY + "Send a Message all Players in German");
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/ghostmessage.info [english] | [deutsch]" + ChatColor.DARK_GRAY  + "Send a Info Message for the Messages Commands (/ghostmessage.de und /ghostmessage.en)");
            // Returning true marks the command as handled, so no usage text is added after the
            // list.
            return true;

        } else if (args[0].equalsIgnoreCase("alias")) {

            // Each of the 18 alias lines has the same layout: the full command in green, " = " in
            // aqua, then the short form in dark gray.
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
            // The alias branch also returns true, so it reaches the final return false only when
            // its keyword did not match.
            return true;

            }
        }

        // Only the paths that sent no help list get here. Bukkit treats false as a failed command
        // and then sends the usage text registered for the command, if there is one.
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        // The same two words come back for every argument position and whatever the player has
        // typed so far. Arrays.asList returns a fixed-size list, so a caller that tries to add or
        // remove entries gets UnsupportedOperationException.
        return Arrays.asList("commands", "alias");
    }
    }
