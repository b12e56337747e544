/*
 * Lets a player switch into one of two ghost modes, or back out, with a single word. hardcoreghost
 * and ghost each add a set of potion effects lasting 100000000 ticks and turn on flight. reset
 * removes every effect type either mode adds and turns flight off. The word is matched ignoring
 * case, and only when exactly one argument is given; anything else returns false. onTabComplete
 * offers the three words.
 */
package de.solmeren.ghost.commands.plugingamemodes;

import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class GameModes implements CommandExecutor, TabCompleter {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + " You have to be a Player!");
            return true;
        }
        Player player = (Player) sender;
        if (args.length==1) {
            if (args[0].equalsIgnoreCase("hardcoreghost")) {
                // Durations are in ticks: 100000000 / 20 per second = 5,000,000 seconds, about 58
                // days. Amplifiers count from zero, so 3 gives level IV and 100 gives level 101.
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000000, 3));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 100000000, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 100000000, 100));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 100000000, 100));
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000000, 100));
                // setAllowFlight(true) must come before setFlying(true), because Bukkit throws an
                // IllegalArgumentException when asked to make a player fly while flight is not
                // allowed.
                player.setAllowFlight(true);
                player.setFlying(true);
                player.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "You are now a ghost in the hardcore mode");
            } else if (args[0].equalsIgnoreCase("ghost")) {
                player.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 100000000, 3));
                player.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING, 100000000, 100));
                player.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 100000000, 100));
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 100000000, 100));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 100000000, 100));
                player.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 100000000, 100));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING, 100000000, 100));
                player.setAllowFlight(true);
                player.setFlying(true);
                player.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "You are now a ghost in the ghost mode");
            } else if (args[0].equalsIgnoreCase("reset")) {
                // These eight types are the union of both modes' effects, so reset undoes either
                // mode. It also removes the same effects when they came from any other source,
                // such as a drunk potion.
                player.removePotionEffect(PotionEffectType.INVISIBILITY);
                player.removePotionEffect(PotionEffectType.SLOW);
                player.removePotionEffect(PotionEffectType.GLOWING);
                player.removePotionEffect(PotionEffectType.SLOW_FALLING);
                player.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
                player.removePotionEffect(PotionEffectType.NIGHT_VISION);
                player.removePotionEffect(PotionEffectType.SPEED);
                player.removePotionEffect(PotionEffectType.WATER_BREATHING);
                // Stops flying first and then withdraws the ability to fly, the reverse of the
                // order used when a mode is entered.
                player.setFlying(false);
                player.setAllowFlight(false);
                player.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "You are reset");
            } else {
                player.sendMessage(ChatColor.RED + "This Command is not exist");
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        return Arrays.asList("hardcoreghost", "ghost", "reset");
    }
}
