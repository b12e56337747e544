/*
 * Shows the asking player, privately, the five preset broadcast texts of one language, so they can
 * see which number to pass to a broadcast command. The argument "english" reads from
 * BroadcastMessageEnglishConfig and "deutsch" reads from BroadcastMessageGermanConfig. Both use
 * the keys "Message-1" to "Message-5", the same keys the broadcast commands read. Nothing is
 * broadcast; each line goes only to the sender.
 */
package de.solmeren.ghost.commands.broadcast.info;

import de.solmeren.ghost.files.messages.broadcast.command.english.BroadcastMessageEnglishConfig;
import de.solmeren.ghost.files.messages.broadcast.command.german.BroadcastMessageGermanConfig;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;

public class BroadcastInfo implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + " You have to be a Player!");
            return true;
        }
        Player player = (Player)sender;

        if(!player.hasPermission("Admin_broadcast_message_info")){
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "You don't have permission");
            // Returning true keeps the server from adding the usage text after the denial.
            return true;
        }

        // One argument is required; none or several skip the language branches.
        if(args.length == 1){
            // The language names are matched ignoring case, so "English" or "DEUTSCH" also work,
            // but the German list answers only to "deutsch".
            if(args[0].equalsIgnoreCase("english")){

                // Each line reads "N = text", where the number in green is the argument a
                // broadcast command needs for that text.
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "1 " + ChatColor.GRAY + "= " + BroadcastMessageEnglishConfig.get().getString("Message-1"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "2 " + ChatColor.GRAY + "= " + BroadcastMessageEnglishConfig.get().getString("Message-2"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "3 " + ChatColor.GRAY + "= " + BroadcastMessageEnglishConfig.get().getString("Message-3"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "4 " + ChatColor.GRAY + "= " + BroadcastMessageEnglishConfig.get().getString("Message-4"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "5 " + ChatColor.GRAY + "= " + BroadcastMessageEnglishConfig.get().getString("Message-5"));

            }
            else if(args[0].equalsIgnoreCase("deutsch")){

                // The German list uses the same five keys, so the same number selects the matching
                // text in the German broadcast command.
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "1 " + ChatColor.GRAY + "= " + BroadcastMessageGermanConfig.get().getString("Message-1"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "2 " + ChatColor.GRAY + "= " + BroadcastMessageGermanConfig.get().getString("Message-2"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "3 " + ChatColor.GRAY + "= " + BroadcastMessageGermanConfig.get().getString("Message-3"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "4 " + ChatColor.GRAY + "= " + BroadcastMessageGermanConfig.get().getString("Message-4"));
                player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "5 " + ChatColor.GRAY + "= " + BroadcastMessageGermanConfig.get().getString("Message-5"));

            }
            else{
                // An unknown language gets this message and, through the false below, the usage
                // text as well.
                player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "This Command is not exist");
                return false;
            }
            return true;
        }

        // Only a wrong argument count or an unknown language gets here, and the usage text follows.
        return false;

    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        // Both language names are offered for every argument position, without filtering by the
        // typed prefix.
        return Arrays.asList("english", "deutsch");
    }

}
