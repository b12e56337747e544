/*
 * Puts the sending player into creative mode if they have Admin_creative, and no other permission
 * is checked, so a player holding only that one may use it.
 */
package de.solmeren.ghost.commands.minecraftgamemodes.creative;

import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GhostCreative implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        if (!player.hasPermission("Admin_creative")) {
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "You don't have permission");
            // A false result adds the usage line "/ghostcreative" after the denial message, and
            // the game mode is left as it was.
            return false;
        }
        player.setGameMode(GameMode.CREATIVE);
        player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Your Gamemode is now Creative");
        return true;
    }
}
