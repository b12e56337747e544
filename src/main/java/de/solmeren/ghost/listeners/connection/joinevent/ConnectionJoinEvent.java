/*
 * When a player joins, it sends that player nine rule lines from the connection-message config. It
 * also replaces the server-wide join announcement with a prefixed one.
 */
package de.solmeren.ghost.listeners.connection.joinevent;

import de.solmeren.ghost.files.messages.connectionmessage.ConnectionMessageConfig;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class ConnectionJoinEvent implements Listener {
    @EventHandler
    private void join(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        // The keys "rules.1" to "rules.9" go only to the joining player, each after the plugin
        // prefix. A missing key prints as "null".
        player.sendMessage(Prefix.getPrefix() + ConnectionMessageConfig.get().getString("rules.1"));
        player.sendMessage(Prefix.getPrefix() + ConnectionMessageConfig.get().getString("rules.2"));
        player.sendMessage(Prefix.getPrefix() + ConnectionMessageConfig.get().getString("rules.3"));
        player.sendMessage(Prefix.getPrefix() + ConnectionMessageConfig.get().getString("rules.4"));
        player.sendMessage(Prefix.getPrefix() + ConnectionMessageConfig.get().getString("rules.5"));
        player.sendMessage(Prefix.getPrefix() + ConnectionMessageConfig.get().getString("rules.6"));
        player.sendMessage(Prefix.getPrefix() + ConnectionMessageConfig.get().getString("rules.7"));
        player.sendMessage(Prefix.getPrefix() + ConnectionMessageConfig.get().getString("rules.8"));
        player.sendMessage(Prefix.getPrefix() + ConnectionMessageConfig.get().getString("rules.9"));
        // This replaces the default join broadcast. It is built from the prefix, the player name
        // in gray, a space and the configured text, for example "<name> joined" when JoinMessage
        // is "joined".
        event.setJoinMessage(Prefix.getPrefix() + ChatColor.GRAY + player.getName() + " " + ConnectionMessageConfig.get().getString("JoinMessage"));
    }
}
