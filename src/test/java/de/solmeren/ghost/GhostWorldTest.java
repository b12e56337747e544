/*
 * Tests the ghost world commands end to end: setghostworld stores the player's place under a
 * lowercased name, ghostworld brings them back even after a plugin reload, and delghostworld
 * removes the entry for good. The tests also cover missing names, taken names, permissions and a
 * console sender.
 */
package de.solmeren.ghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class GhostWorldTest extends ServerHarness {

    @Test
    void aSetGhostWorldTakesThePlayerBackToItsPlaceAfterAPluginRestart() {
        Player steve = server.join("Steve", true);
        steve.teleport(new Location(server.createWorld("nether"), 10, 70, -5, 90, 12));
        assertEquals(List.of("[Ghost]  Ghostworld set"), run(steve, "setghostworld Base"));
        steve.teleport(new Location(server.getWorld("world"), 0, 64, 0, 0, 0));
        // Reloading between set and use shows that the stored place survives a reload of the
        // plugin's config.
        server.reload();

        assertEquals(List.of("[Ghost]  You are in the Ghostworld base"), run(steve, "ghw base"));
        Location at = steve.getLocation();
        assertEquals("nether", at.getWorld().getName());
        // All five values come back as stored: (10, 70, -5) with yaw 90 and pitch 12, in the
        // nether world.
        assertEquals(List.of(10.0, 70.0, -5.0, 90f, 12f), List.of(at.getX(), at.getY(), at.getZ(), at.getYaw(), at.getPitch()));
        assertEquals(List.of("[Ghost]  This Ghostworld not exist", "/ghostworld"), run(steve, "ghostworld nowhere"));
        assertEquals(List.of("[Ghost]  Please enter a name", "/ghostworld"), run(steve, "ghostworld"));
    }

    @Test
    void setghostworldRefusesATakenNameNoNameAndAPlayerWithoutPermission() {
        Player steve = server.join("Steve", true);
        run(steve, "setghostworld base");
        // "BASE" counts as taken after "base" was set, since names are lowercased before the
        // lookup.
        assertEquals(List.of("[Ghost]  This Ghostworld already exists", "/setghostworld"), run(steve, "setghostworld BASE"));
        assertEquals(List.of("[Ghost]  /setghostworld [Name]", "/setghostworld"), run(steve, "setghw"));

        Player bob = server.join("Bob", false);
        // A refusal for lack of permission gets no usage line, and nothing is written to the
        // config for the name.
        assertEquals(List.of("[Ghost]  You have don't permissions"), run(bob, "setghostworld bobs"));
        assertNull(Main.getInstance().getConfig().get("bobs"));
        Player alex = server.join("Alex", false, "setghostworld_use");
        assertEquals(List.of("[Ghost]  Ghostworld set"), run(alex, "setghostworld alexs"));
    }

    @Test
    void delghostworldRemovesAStoredGhostWorldForGood() {
        Player steve = server.join("Steve", true);
        run(steve, "setghostworld base");
        Player bob = server.join("Bob", false);
        assertEquals(List.of("[Ghost]  You have don't the permissions", "/delghostworld"), run(bob, "delghostworld base"));

        // The name is lowercased here too, so "Base" deletes the entry stored as base, and it
        // stays gone after a reload.
        assertEquals(List.of("[Ghost]  Ghostworld base deleted"), run(steve, "delghw Base"));
        server.reload();
        assertEquals(List.of("[Ghost]  This Ghostworld not exist", "/delghostworld"), run(steve, "delghostworld base"));
        assertEquals(List.of("[Ghost]  This Ghostworld not exist", "/ghostworld"), run(steve, "ghw base"));
    }

    @Test
    void theConsoleCannotUseGhostWorlds() {
        server.dispatchCommand(server.getConsoleSender(), "ghostworld base");
        assertEquals(List.of("[Ghost]  You have to be a Player", "/ghostworld"), strip(server.getConsoleSender().getMessages()));
    }
}
