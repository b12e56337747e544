/*
 * Puts the sending player into one of two presets, each a set of long-lasting potion effects plus
 * flight, or resets them. onCommand accepts only a Player and a single argument, matched
 * case-insensitively. Each preset applies its effects, enables flight, messages the player and
 * prints a line to standard output. Reset removes every effect type either preset adds and turns
 * flight off. Tab completion offers the three argument words.
 */
package de.solmeren.ghost.commands.gamemodes;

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

/**
 * Holds no fields, so each call acts only on the sender it is given.
 */
public class GameModes implements CommandExecutor, TabCompleter {



    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        // Console and command-block senders get an error, and returning true stops Bukkit from
        // also printing the usage text.
        if (!(sender instanceof Player)) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.DARK_RED + " You have to be a Player!");
            return true;
        }
        Player p = (Player) sender;

        // Any other argument count, such as none or two, skips to the final return false.
        if (args.length == 1) {

            if (args[0].equalsIgnoreCase("hardcoreghost")) {


                // Durations are in ticks: 100000000 ticks at 20 per second is 5,000,000 seconds,
                // about 58 days. Amplifiers are zero-based, so 3 is level 4.
                p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,100000000,3));
                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW,100000000,1));
                p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING,100000000,100));
                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING,100000000,100));
                p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,100000000,100));

                // Flight is allowed before flying is set, because Bukkit rejects flying while
                // flight is not allowed.
                p.setAllowFlight(true);
                p.setFlying(true);
                p.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "You are now a ghost in the hardcore mode");
                System.out.println(Prefix.getPrefix() + ChatColor.GOLD + p.getPlayer() + " joint the hardcore mode");
                return true;
            }
            else if (args[0].equalsIgnoreCase("ghost")) {

                p.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,100000000,3));
                p.addPotionEffect(new PotionEffect(PotionEffectType.GLOWING,100000000,100));
                p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE,100000000,100));
                p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,100000000,100));
                p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,100000000,100));
                p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING,100000000,100));
                p.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_FALLING,100000000,100));

                p.setAllowFlight(true);
                p.setFlying(true);
                p.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "You are now a ghost in the ghost mode");
                System.out.println(Prefix.getPrefix() + ChatColor.GOLD + p.getPlayer() + " joint the ghost mode");
                return true;
            }
            else if (args[0].equalsIgnoreCase("reset")) {

                // Removing an effect the player lacks changes nothing, so reset works from either
                // preset or from neither.
                p.removePotionEffect(PotionEffectType.INVISIBILITY);
                p.removePotionEffect(PotionEffectType.SLOW);
                p.removePotionEffect(PotionEffectType.GLOWING);
                p.removePotionEffect(PotionEffectType.SLOW_FALLING);
                p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
                p.removePotionEffect(PotionEffectType.NIGHT_VISION);
                p.removePotionEffect(PotionEffectType.SPEED);
                p.removePotionEffect(PotionEffectType.WATER_BREATHING);
                // Flying is stopped before flight is disallowed, the reverse of the order used
                // when entering a preset.
                p.setFlying(false);
                p.setAllowFlight(false);
                p.sendMessage(Prefix.getPrefix() + ChatColor.GRAY + "You are reset");
                System.out.println(Prefix.getPrefix() + ChatColor.GOLD + p.getPlayer() + " leave the ghost/hardcore mode");
                return true;
            }
        }

        // Returning false makes Bukkit show the usage text configured for this command.
        return false;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {

        // Ignores args, so the same three words are suggested at every argument position, whatever
        // has been typed.
        return Arrays.asList("hardcoreghost", "ghost", "reset");
    }
}
