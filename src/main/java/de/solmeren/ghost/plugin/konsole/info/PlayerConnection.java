/*
 * Logs each player join, quit and kick to the server console as one line: the shared prefix, the
 * player's name in gold, then a dark gray status text.
 */
package de.solmeren.ghost.plugin.konsole.info;

import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerConnection implements Listener {

    /**
     * Bukkit invokes these handlers reflectively, so private methods still fire once an instance
     * is registered as a listener.
     */
    @EventHandler
    private void PlayerJoin(PlayerJoinEvent event){
        Player player = event.getPlayer();
        Bukkit.getConsoleSender().sendMessage(Prefix.getPrefix() + ChatColor.GOLD + player.getName() + " " + ChatColor.DARK_GRAY + "joint the Server");
    }

    @EventHandler
    private void PlayerLeave(PlayerQuitEvent event){
        Player player = event.getPlayer();
        Bukkit.getConsoleSender().sendMessage(Prefix.getPrefix() + ChatColor.GOLD + player.getName() + " " + ChatColor.DARK_GRAY + "leave the Server");
    }

    /**
     * Unless the kick is cancelled, Bukkit then also fires a quit event, so a kicked player gets
     * both this line and the leave line.
     */
    @EventHandler
    private void PlayerKick(PlayerKickEvent event){
        Player player = event.getPlayer();
        Bukkit.getConsoleSender().sendMessage(Prefix.getPrefix() + ChatColor.GOLD + player.getName() + " " + ChatColor.DARK_GRAY + "is kicked on the Server");
    }
}
