/*
 * Runs a two-minute restart countdown when a sender holding the Admin_restart permission uses the
 * command. onCommand resets the shared time field to 120, stops any earlier countdown task and
 * schedules a repeating task that runs once every 20 ticks. On each run the task may announce the
 * second in chat, play a sound to online players and write the remaining seconds into every
 * player's XP level and bar. At zero it asks Spigot to restart the server. Reusing the command
 * restarts the count from 120 instead of starting a second count.
 */
package de.solmeren.ghost.commands.controlcommands.restart;

import de.solmeren.ghost.Main;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.scheduler.BukkitRunnable;

public class RestartCommand implements CommandExecutor {
    /**
     * Seconds left. It is a field, not a local, so the anonymous task can read and decrement it,
     * and so onCommand can reset it while a task is already scheduled.
     */
    private int time;
    /** The running countdown, cancelled when the command is used again so that only one counts down. */
    private BukkitRunnable runnable;


    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Any sender may use it, the console too. Returning true here keeps Bukkit from adding the
        // command's usage message to the permission message.
        if (!sender.hasPermission("Admin_restart")) {
            sender.sendMessage(Prefix.getPrefix() + ChatColor.RED + "You don't have permission");
            return true;
        }

        // The old and new tasks read this same field, so whatever value the old task had reached,
        // the new task starts at 120.
        time = 120;
        // Null only before the first use. After that the previous task is stopped; otherwise two
        // tasks would both decrement time, and the count would run twice as fast.
        if (runnable != null) {
            runnable.cancel();
        }
        // Counts down once per second, announcing selected seconds and mirroring the time in the XP bar
        runnable = new BukkitRunnable() {
            @Override
            public void run() {
                // Only the listed seconds produce a message: every second from 10 down to 1, every
                // 5 from 15 up to 60, and every 10 from 70 up to 120. Any other value falls
                // through to default and only updates the XP display below.
                switch(time) {
                    // Uses singular wording for the last second. Seconds 1 and 2 broadcast without
                    // a sound, unlike 3 through 110.
                    case 1:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.DARK_RED+""+time+" second left!");
                        break;
                    case 2:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.DARK_RED+""+time+" seconds left!");
                        break;
                    case 3:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.DARK_RED+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 4:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.RED+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 5:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.RED+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 6:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.RED+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 7:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.RED+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 8:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.RED+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 9:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.RED+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 10:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.RED+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 15:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GOLD+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 20:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GOLD+"BrokenSMP will restart in "+time+" seconds!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 25:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GOLD+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 30:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GOLD+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 35:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.BLUE+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 40:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.BLUE+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 45:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.BLUE+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 50:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.BLUE+"BrokenSMP will restart in "+time+" seconds!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 55:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GREEN+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 60:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GREEN+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 70:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GREEN+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 80:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GREEN+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 90:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GREEN+""+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 100:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GREEN+"BrokenSMP will restart in "+time+" seconds!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    case 110:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GREEN+time+" seconds left!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.BLOCK_NOTE_BLOCK_BIT, 1, 1));
                        break;
                    // Because runTaskTimer is given a delay of 0, this case fires immediately on
                    // the first run. It plays the ender dragon death sound as the start signal
                    // instead of the note sound used elsewhere.
                    case 120:
                        Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.GREEN+"BrokenSMP will restart in "+time+" seconds!");
                        Bukkit.getOnlinePlayers().forEach(player -> player.playSound(player.getLocation(), Sound.ENTITY_ENDER_DRAGON_DEATH,1,1));
                        break;
                    // Message colour rises with urgency: green from 120 to 55, blue from 50 to 35,
                    // gold from 30 to 15, red from 10 to 4 and dark red from 3 to 1.
                    default:
                        break;
                }
                // Runs on every second, listed or not, so the XP level always shows the whole
                // seconds left and the bar shrinks one step per second.
                Bukkit.getOnlinePlayers().forEach(player -> {
                    player.setLevel(time);
                    // Casting before dividing avoids integer division, which would give 0 for
                    // every time below 120. For example, 60 gives 0.5f, a half-filled bar, and 120
                    // gives 1.0f, a full one.
                    player.setExp((float) time /120);
                });
                // Checked after the XP update, so players see level 0 and an empty bar before the
                // restart. Time reaches 0 on the 121st run, 120 seconds after the first, because
                // the first run has no delay.
                if(time == 0) {
                    Bukkit.broadcastMessage(Prefix.getPrefix()+ChatColor.DARK_RED+"Server is restarting");
                    Bukkit.spigot().restart();
                    // cancel stops further runs of the timer, and the return skips time--, so the
                    // field stays at 0 rather than going negative.
                    cancel();
                    return;
                }
                // Decremented last, so each run first shows and checks the value it was given. The
                // first run therefore sees 120 and the last sees 0.
                time--;
            }
        };
        // Uses a delay of 0 and a period of 20 ticks, which is one second at the normal rate of 20
        // ticks per second. runTaskTimer runs the task on the main server thread, where the player
        // and broadcast calls above are allowed.
        runnable.runTaskTimer(Main.getPlugin(), 0, 20);
        // Returns as soon as the task is scheduled, so the countdown carries on inside the task.
        // The sender gets no reply beyond the broadcast at 120.
        return true;
    }
}
