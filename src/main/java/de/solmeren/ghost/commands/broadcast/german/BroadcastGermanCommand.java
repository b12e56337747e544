/*
 * Broadcasts one of five preset German messages to every player when an authorised player names it
 * by number, and suggests those numbers on tab completion. onCommand first turns away non-player
 * senders, then senders without the German broadcast permission. It then looks up "Message-N" in
 * BroadcastMessageGermanConfig and sends it server-wide behind Prefix.getPrefix(). The keys and
 * checks match the English command; only the config source and the permission node differ.
 */
package de.solmeren.ghost.commands.broadcast.german;

import de.solmeren.ghost.files.messages.broadcast.command.german.BroadcastMessageGermanConfig;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class BroadcastGermanCommand implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + " You have to be a Player!");
            return true;
        }
        Player player = (Player)sender;

        if(!player.hasPermission("Admin_broadcast_message_de")){
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "You don't have permission");
            // Returning true keeps the server from adding the usage text after the denial.
            return true;
        }

        // Any count other than one argument, including none, skips the selection and returns
        // false.
        if(args.length == 1){
            // The argument must be the bare digit; text such as "02" or "two" falls to the unknown
            // branch.
            if(args[0].equalsIgnoreCase("1")){
                Bukkit.broadcastMessage(Prefix.getPrefix() + BroadcastMessageGermanConfig.get().getString("Message-1"));
                // Only the sender hears this note, as confirmation that the broadcast went out;
                // other players just see the chat line.
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
            }
            else if(args[0].equalsIgnoreCase("2")){
                Bukkit.broadcastMessage(Prefix.getPrefix() + BroadcastMessageGermanConfig.get().getString("Message-2"));
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
            }
            else if(args[0].equalsIgnoreCase("3")){
                Bukkit.broadcastMessage(Prefix.getPrefix() + BroadcastMessageGermanConfig.get().getString("Message-3"));
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
            }
            else if(args[0].equalsIgnoreCase("4")){
                Bukkit.broadcastMessage(Prefix.getPrefix() + BroadcastMessageGermanConfig.get().getString("Message-4"));
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
            }
            else if(args[0].equalsIgnoreCase("5")){
                Bukkit.broadcastMessage(Prefix.getPrefix() + BroadcastMessageGermanConfig.get().getString("Message-5"));
                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
            }
            else{
                // The sender sees this line and, because false is returned, the usage text too.
                player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "This Command is not exist");
                return false;
            }
            return true;
        }

        // Only a wrong argument count or an unknown number gets here, and the usage text follows.
        return false;

    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        // Suggestions are fixed and unfiltered, so the same five numbers appear for any argument
        // position and for senders without the permission.
        return Arrays.asList("1", "2", "3", "4", "5");
    }
}
