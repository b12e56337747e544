/*
 * When a player joins, it sets their tab header and footer and fills the rank teams on their own
 * scoreboard, using the shared TabListManager.
 */
package de.solmeren.ghost.listeners.displays.tablist;

import de.solmeren.ghost.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerGetTabList implements Listener {

    @EventHandler
    public void getTabList(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        Main.getInstance().getTabListManager().setTabList(player);
        Main.getInstance().getTabListManager().setTabList(player);
        // Calls run from the lowest rank to the highest because each later call moves names off
        // earlier teams, which leaves every player in the highest team they qualify for.
        Main.getInstance().getTabListManager().setPlayerRolePlayer(player);
        Main.getInstance().getTabListManager().setPlayerRoleModerator(player);
        Main.getInstance().getTabListManager().setPlayerRoleDeveloper(player);
        Main.getInstance().getTabListManager().setPlayerRoleAdmin(player);
        Main.getInstance().getTabListManager().setPlayerRoleOwner(player);
    }
}
