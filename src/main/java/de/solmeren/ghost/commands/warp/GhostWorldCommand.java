/*
 * Teleports a player to a named ghost world. The world name, coordinates, yaw and pitch of each
 * ghost world sit as a section under that name in the plugin's main config. The constructor
 * registers the instance as executor of the ghostworld command, so creating it is all the wiring
 * needed.
 */
package de.solmeren.ghost.commands.warp;

import de.solmeren.ghost.Main;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class GhostWorldCommand implements CommandExecutor {

    private Main plugin;

    public GhostWorldCommand(Main plugin) {
        this.plugin = plugin;

        // requireNonNull throws at construction if the plugin declares no ghostworld command,
        // instead of failing at the first use.
        Objects.requireNonNull(plugin.getCommand("ghostworld")).setExecutor(this);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + "You have to be a Player");
            return false;
        }
        Player player = (Player) sender;
        if (args.length == 0) {
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "Please enter a name");
            return false;
        }
        // Lowercased as SetGhostWorldCommand stores it.
        String name = args[0].toLowerCase();
        // A name with no entry, such as "nowhere", is refused before any of its keys are read.
        if (plugin.getConfig().get(name) == null) {
            player.sendMessage(Prefix.getPrefix() + ChatColor.RED + "This Ghostworld not exist");
            return false;
        }
        // Yaw and pitch are read as doubles and narrowed to float, so a stored 90 and 12 come back
        // as 90f and 12f.
        Location location = new Location(Bukkit.getWorld(plugin.getConfig().getString(name + ".World")),
                plugin.getConfig().getDouble(name + ".X"),
                plugin.getConfig().getDouble(name + ".Y"),
                plugin.getConfig().getDouble(name + ".Z"),
                (float) plugin.getConfig().getDouble(name + ".Yaw"),
                (float) plugin.getConfig().getDouble(name + ".Pitch"));
        player.teleport(location);
        player.sendMessage(Prefix.getPrefix() + ChatColor.GREEN + "You are in the Ghostworld " + ChatColor.DARK_GRAY + name);
        return true;
    }
}
