package de.solmeren.ghost.listeners.potion;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.potion.PotionEffect;

/**
 * Removes every potion effect a joining player still has, so no ghost mode carries over from an
 * earlier visit.
 */
public class PotionRemoveEvent implements Listener {
    @EventHandler
    public void removePotions(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        for (PotionEffect effect : player.getActivePotionEffects()) {
            // Removal is by type, so every level of an effect goes. Effects stay while offline and
            // are cleared on the next join.
            player.removePotionEffect(effect.getType());
        }
    }
}
