/*
 * Gives each joining player a freshly built sidebar scoreboard, replacing their previous board
 * along with any teams on it.
 */
package de.solmeren.ghost.listeners.displays.scoreboard;

import de.solmeren.ghost.display.scoreboard.ScoreboardUtil;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerGetScoreboard implements Listener {
    @EventHandler
    public void getScoreboard(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        player.setScoreboard(ScoreboardUtil.getBaseScoreboard());
    }
}
