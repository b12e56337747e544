/*
 * Saves the player's current position as a named warp in the plugin's main config when a player
 * holding setghostworld_use runs setghostworld <name>. The constructor registers this instance as
 * the command's executor. An existing entry is never overwritten, and all six values are written
 * before a single saveConfig call.
 */
package de.solmeren.ghost.commands.warp;

import de.solmeren.ghost.Main;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import java.util.Objects;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetGhostWorldCommand implements CommandExecutor {

    private Main plugin;

    public SetGhostWorldCommand(Main plugin) {
        this.plugin = plugin;

        Objects.requireNonNull(plugin.getCommand("setghostworld")).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + "You have to be a Player");
            return false;
        }
        Player player = (Player) sender;
        if (!player.hasPermission("setghostworld_use")) {
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "You have don't permissions");
            // A denial returns true, so no usage text follows; the other failures here return
            // false.
            return true;
        }
        if (args.length == 0) {
            player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "/setghostworld " + ChatColor.RED + "[Name]");
            return false;
        }
        // Only the first argument is used, lowercased: "/setghostworld Spawn" and "/setghostworld
        // spawn extra" both store under "spawn", the form DelGhostWarpCommand looks up.
        String name = args[0].toLowerCase();
        if (plugin.getConfig().get(name) != null) {
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "This Ghostworld already exists");
            return false;
        }
        Location location = player.getLocation();
        // Produces keys such as spawn.World holding the world's name, spawn.X/Y/Z as doubles and
        // spawn.Pitch/Yaw as floats. A name containing a dot nests one level deeper, because the
        // dot separates config path parts.
        plugin.getConfig().set(name + ".World", location.getWorld().getName());
        plugin.getConfig().set(name + ".X", location.getX());
        plugin.getConfig().set(name + ".Y", location.getY());
        plugin.getConfig().set(name + ".Z", location.getZ());
        plugin.getConfig().set(name + ".Pitch", location.getPitch());
        plugin.getConfig().set(name + ".Yaw", location.getYaw());
        plugin.saveConfig();
        player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "Ghostworld set");
        return true;
    }
}
