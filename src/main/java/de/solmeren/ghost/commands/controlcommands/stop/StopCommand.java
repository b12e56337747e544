/*
 * Runs a two-minute server shutdown countdown when a sender with the "Admin_stop" permission uses
 * the command. onCommand sets the shared counter to 120, cancels any earlier countdown task and
 * schedules a new task that repeats once per second. Each run may broadcast a coloured warning and
 * play a sound, shows the remaining seconds on every online player's experience bar, and at zero
 * announces the stop, shuts the server down and cancels itself. The counter and the task handle
 * are fields of the executor, so a new use replaces the running countdown instead of starting a
 * second one beside it.
 */
package de.solmeren.ghost.commands.controlcommands.stop;

import de.solmeren.ghost.Main;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitRunnable;

public class StopCommand implements CommandExecutor {

    /**
     * Seconds left in the countdown. This is one field on the executor instance, so a second use
     * while a countdown is running resets it to 120, and the running timer is cancelled before a
     * new one starts.
     */
    private int time;
    /**
     * The countdown task scheduled by the last use, or null before the first use; it is kept only
     * so that a later use can cancel it.
     */
    private BukkitRunnable bukkitRunnable;
    /**
     * The command, label and args are ignored, so extra arguments do not change the countdown's
     * length or behaviour.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any sender may use it, the console too, if it has the permission.
        if (!sender.hasPermission("Admin_stop")) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.RED + "You don't have permission");
            // Returning true keeps Bukkit from adding the command's usage message after the
            // permission text.
            return true;
        }
        // The counter is reset before the old task is cancelled. Command executors and
        // runTaskTimer tasks both run on the server's main thread, so the old task cannot run
        // between these two steps.
        time = 120;
        if (bukkitRunnable != null) {
            // Without this cancel, two tasks would decrement the same time field, each lowering it
            // once per second, and the server would stop after about one minute instead of two.
            bukkitRunnable.cancel();
        }

        // The anonymous runnable reads and changes the outer time field on every run instead of
        // keeping its own copy, which is why a reset in onCommand affects it.
        bukkitRunnable = new BukkitRunnable() {
            @Override
            public void run() {
                // Only the listed values broadcast anything: every second from 10 to 1, every five
                // seconds from 60 to 15, and every ten from 120 to 70. Other values, such as 119
                // or 65, skip the switch and only update the experience bar. Zero has no case
                // because the block below handles it.
                switch (time) {
                    // Colour tiers by remaining time: green for 120 to 55, blue for 50 to 35, gold
                    // for 30 to 15, red for 10 to 4, dark red for 3 to 1. Only 1 uses the singular
                    // "second".
                    case 1: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.DARK_RED + "" + time + " second left!");
                        break;
                    }
                    // Cases 2 and 1 play no sound, so the last beep is at 3 seconds.
                    case 2: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.DARK_RED + "" + time + " seconds left!");
                        break;
                    }
                    case 3: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.DARK_RED + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 4: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 5: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 6: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 7: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 8: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 9: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 10: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 15: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GOLD + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 20: {
                        // Values 120, 100, 50 and 20 use the longer "will stopping in" wording
                        // instead of "seconds left".
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GOLD + "BrokenSMP will stopping in " + time + " seconds!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 25: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GOLD + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 30: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GOLD + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 35: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.BLUE + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 40: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.BLUE + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 45: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.BLUE + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 50: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.BLUE + "BrokenSMP will stopping in " + time + " seconds!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 55: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 60: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 70: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 80: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 90: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "" + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 100: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "BrokenSMP will stopping in " + time + " seconds!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 110: {
                        // The prefix already makes the expression a String, so the int is appended
                        // as text here even without the "" used in the other cases.
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + time + " seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    }
                    case 120: {
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "BrokenSMP will stopping in " + time + " seconds!");
                        // The first run, at 120, plays the ender dragon death sound. Every later
                        // sound is the note block bit at volume 1 and pitch 1.
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_DEATH, 1, 1));
                        break;
                    }
                }

                // Show the remaining seconds in the experience bar
                Bukkit.getOnlinePlayers().forEach(player -> {
                    // The level number shows the whole seconds left, for example 45 at 45 seconds.
                    player.setLevel(time);
                    // The float divisor keeps the fraction: 120 gives a full bar of 1.0, 60 gives
                    // 0.5, 30 gives 0.25 and 0 gives an empty bar. Integer division would give 0
                    // for every value below 120.
                    player.setExp(time/120f);
                });
                // The first run shows 120, and each later run shows one less, so zero is reached
                // on the 121st run, about 120 seconds after the command when the server runs at 20
                // ticks per second.
                if (time == 0) {
                    Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.DARK_RED + "Server stopping");
                    Bukkit.shutdown();
                    // Cancelling stops this task from running again, so time never goes below zero
                    // and no further broadcasts follow the stop message.
                    cancel();
                } else {
                    // The decrement comes after the broadcast and the bar update, so each run
                    // shows the value set by the previous run before lowering it.
                    time--;
                }
            }
        };
        // A delay of 0 starts the countdown on the next server tick, and a period of 20 ticks is
        // one second at the normal tick rate. If the server lags, the countdown takes longer than
        // 120 seconds.
        bukkitRunnable.runTaskTimer(Main.getPlugin(), 0, 20);
        // Returning true marks the command as handled right away. The stop itself happens later,
        // inside the scheduled task.
        return true;
    }

}
