/*
 * Deletes a named warp, stored as a top-level section of the plugin's main config, when a player
 * holding delghostworld_use runs delghostworld <name>. The constructor registers the instance as
 * that command's executor. The name is lowercased before lookup, and the config is saved right
 * after removal.
 */
package de.solmeren.ghost.commands.warp;

import de.solmeren.ghost.Main;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class DelGhostWarpCommand implements CommandExecutor {

    private Main plugin;

    public DelGhostWarpCommand(Main plugin) {
        this.plugin = plugin;

        // getCommand gives null when the command is not declared in plugin.yml; requireNonNull
        // turns that into a NullPointerException at construction.
        Objects.requireNonNull(plugin.getCommand("delghostworld")).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + "You have to be a Player");
            return false;
        }
        Player player = (Player) sender;
        if (!player.hasPermission("delghostworld_use")) {
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "You have don't the permissions");
            return false;
        }
        if (args.length == 0) {
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Please enter a name");
            return false;
        }
        String name = args[0].toLowerCase();
        if (plugin.getConfig().get(name) == null) {
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "This Ghostworld not exist");
            return false;
        }
        // Setting the key to null removes the whole section, with World, X, Y, Z, Pitch and Yaw,
        // in one step.
        plugin.getConfig().set(name, null);
        plugin.saveConfig();
        player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Ghostworld " + ChatColor.DARK_GRAY + name + ChatColor.GREEN + " deleted");
        return true;
    }
}
