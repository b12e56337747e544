/*
 * Sets the sender's game mode to spectator, guarded by the Admin_spectator permission, and tells
 * the player the result behind the plugin prefix.
 */
package de.solmeren.ghost.commands.minecraftgamemodes.spectator;

import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GhostSpectator implements CommandExecutor {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player player = (Player) sender;
        if (!player.hasPermission("Admin_spectator")) {
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "You don't have permission");
            // Denial returns false, so the server follows the red message with the command's usage
            // line, as "/ghostspectator" in the tests, and the game mode stays untouched.
            return false;
        }
        player.setGameMode(GameMode.SPECTATOR);
        player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Your Gamemode is now Spectator");
        return true;
    }
}
