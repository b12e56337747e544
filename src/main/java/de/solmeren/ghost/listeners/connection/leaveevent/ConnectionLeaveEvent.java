/*
 * Replaces the quit broadcast with the plugin prefix, the leaving player's name in gray, and the
 * configured QuitMessage text.
 */
package de.solmeren.ghost.listeners.connection.leaveevent;

import de.solmeren.ghost.files.messages.connectionmessage.ConnectionMessageConfig;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class ConnectionLeaveEvent implements Listener {

    @EventHandler
    public void leave(PlayerQuitEvent event) {
        Player player = event.getPlayer();
        // A missing QuitMessage key is not rejected, so the message ends with the text "null".
        event.setQuitMessage(Prefix.getPrefix() + ChatColor.GRAY + player.getName() + " " + ConnectionMessageConfig.get().getString("QuitMessage"));
    }
}
