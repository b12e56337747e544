/*
 * Starts a 120-second countdown, shown to every player, that ends in a full server reload.
 * onCommand resets the shared time field, cancels any countdown task still running, and schedules
 * a new repeating task. The task runs every 20 ticks on the main thread and announces chosen
 * seconds with colour and sound. On each run it also mirrors the seconds left into each online
 * player's level and experience bar. When time reaches zero, the task reloads the server and
 * cancels itself, so issuing the command again restarts from 120 rather than starting a second
 * countdown.
 */
package de.solmeren.ghost.commands.controlcommands.reload;

import de.solmeren.ghost.Main;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * It does not implement TabCompleter and never reads args, so any arguments typed after the
 * command are ignored and the countdown still starts.
 */
public class ReloadCommand implements CommandExecutor {
    
    /**
     * Shared across all runs of this command: issuing it again while a countdown runs resets this
     * to 120 and cancels the running task before a new one starts, so only one task counts down.
     */
    private int time;
    /**
     * Holds the most recently scheduled countdown so that the next call can cancel it; it stays
     * set after that countdown has finished.
     */
    private BukkitRunnable runnable;
    
    @Override 
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
        // Any sender may use it, the console too, if it has the permission.
        if(!(sender.hasPermission("Admin_reload"))){
            sender.sendMessage(Prefix.getPrefix() + ChatColor.RED + "You don't have permission");
            return true;
        }else {
            // The reset has to come before scheduling, because the new task reads this field on
            // its first run, which happens straight away.
            time = 120;
            // The first call has no earlier task, hence the null check before cancelling.
            if (runnable != null) {
                runnable.cancel();
            }

            // The anonymous task reads and changes the outer time field, not a copy, so its state
            // lives in this command object for as long as the task runs.
            runnable = new BukkitRunnable() {
                @Override
                public void run() {

                    // Only the listed seconds are announced; a value such as 119 or 65 matches no
                    // case and only updates the experience display below. Colours step down as
                    // time runs out: green for 55–120, blue for 35–50, gold for 15–30, red for
                    // 4–10 and dark red for 1–3.
                    switch(time) {
                        // At 1 the text uses the singular "second"; from 2 up it uses "seconds".
                        case 1 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.DARK_RED +"" + time + " second left!");
                            break;
                        // At 1 and 2 no sound is played; every announced second from 3 upward
                        // plays the note sound for each online player.
                        case 2 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.DARK_RED +"" + time + " seconds left!");
                            break;
                        case 3 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.DARK_RED +"" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 4 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED +"" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 5:
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED +"" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 6 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED +"" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 7 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED +"" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 8:
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED +"" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 9 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED +"" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 10 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.RED +"" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 15 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GOLD + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 20 :
                            // At 20, 50, 100 and 120 the text names the reload itself, not just
                            // the seconds left.
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GOLD + "BrokenSMP will reload in " + time + " seconds!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 25 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GOLD + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 30 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GOLD + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 35 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.BLUE + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 40 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.BLUE + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 45 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.BLUE + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 50 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.BLUE + "BrokenSMP will reload in " + time + " seconds!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 55 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 60 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 70 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 80 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 90 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "" + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 100 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "BrokenSMP will reload in " + time + " seconds!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        case 110 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + time + " seconds left!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1);
                            });
                            break;
                        // Because the timer starts with no delay, this case fires on the very
                        // first run, so the opening announcement and its dragon-death sound come
                        // at once.
                        case 120 :
                            Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.GREEN + "BrokenSMP will reload in " + time+ " seconds!");
                            Bukkit.getOnlinePlayers().forEach(player -> {
                                player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_DEATH, 1, 1);
                            });
                            break;
                    }
                    // This runs on every tick of the countdown, for all players online at that
                    // moment, so players who join midway also see the current value.
                    Bukkit.getOnlinePlayers().forEach(player -> {
                       player.setLevel(time);
                       // The bar shows the fraction of time left: 120 gives 1.0 (full), 60 gives
                       // 0.5, 30 gives 0.25 and 0 gives an empty bar. The float divisor matters,
                       // because integer division would give 0 for every value below 120.
                       player.setExp(time / 120f);
                    });
                    // The zero check comes after the display update, so players see level 0 and an
                    // empty bar before the reload. The run with time 0 is the 121st run, about 120
                    // seconds after the start.
                    if(time == 0){
                        Bukkit.broadcastMessage(Prefix.getPrefix() + ChatColor.DARK_RED + "Server reloading");
                        // Scheduled with runTaskTimer, the task runs on the main server thread, so
                        // the reload is started from that thread.
                        Bukkit.reload();
                        // cancel() stops the timer from firing again, and the return skips the
                        // decrement, so time stays at 0 and never goes negative.
                        cancel();
                        return;

                    }
                    // The decrement comes last, so the next run, one period later, sees one second
                    // less and reaches the matching case.
                    time--;
                }
            };
            // The delay of 0 makes the first run happen on the next tick. The period of 20 ticks
            // is one second at the normal 20 ticks per second; if the server lags, the countdown
            // stretches with it.
            runnable.runTaskTimer(Main.getPlugin(), 0, 20);
        }
        
        // True is returned, so no usage text is shown.
        return true;
    }
        
    
}
