// Stand-in for the Bukkit API, not the real one: only what the Ghost plugin and the stand-in server call.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    public void runTaskTimer(Plugin plugin, long delay, long period) {
        Bukkit.getServer().runTaskTimer(this, plugin, delay, period);
    }

    public void cancel() {
        Bukkit.getServer().cancelTask(this);
    }
}
