/*
 * Tests the reload, restart and stop countdowns. An op starts one, and the server is ticked
 * through its two minutes. The test checks the experience bar used as a timer, the broadcast lines
 * other players get, and what happens when the count ends. Permissions are checked per command,
 * and the console may start a countdown too.
 */
package de.solmeren.ghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class ControlCommandsTest extends ServerHarness {

    /**
     * Seconds at which a countdown line is broadcast: every ten from 120 to 60, every five down to
     * 10, then every second, 26 lines in all.
     */
    private static final List<Integer> ANNOUNCED = List.of(120, 110, 100, 90, 80, 70, 60, 55, 50, 45, 40, 35, 30, 25, 20, 15,
            10, 9, 8, 7, 6, 5, 4, 3, 2, 1);

    /** Runs the command as an op, checks the level and the exp bar along the way, and returns what another player was told. */
    private List<String> countDown(String command) {
        Player steve = server.join("Steve", true);
        Player bob = server.join("Bob", false);
        int before = bob.getMessages().size();
        assertEquals(List.of(), run(steve, command));
        server.tick(1);
        assertEquals(List.of(120, 1f), List.of(bob.getLevel(), bob.getExp()));
        // 60 * 20 ticks is one minute at 20 ticks per second. With 60 of 120 seconds left, the
        // level reads 60 and the bar reads 60 / 120 = 0.5.
        server.tick(60 * 20);
        assertEquals(List.of(60, 0.5f), List.of(steve.getLevel(), steve.getExp()));
        server.tick(60 * 20);
        assertEquals(List.of(0, 0f), List.of(bob.getLevel(), bob.getExp()));
        return since(bob, before);
    }

    private static void assertAnnounced(List<String> told, String name) {
        assertEquals("[Ghost]  BrokenSMP will " + name + " in 120 seconds!", told.get(0));
        assertEquals("[Ghost]  BrokenSMP will " + name + " in 50 seconds!", told.get(8));
        assertEquals("[Ghost]  1 second left!", told.get(25));
        // Dropping every non-digit turns "[Ghost]  BrokenSMP will reload in 120 seconds!" into
        // 120, so the first 26 lines must carry exactly the numbers in ANNOUNCED.
        assertEquals(ANNOUNCED, told.subList(0, 26).stream().map(line -> Integer.valueOf(line.replaceAll("\\D", "")))
                .collect(Collectors.toList()));
    }

    @Test
    void reloadCountsDownAndThenReloadsThePlugin() {
        Main before = Main.getInstance();
        List<String> told = countDown("ghostreload");
        assertAnnounced(told, "reload");
        assertEquals("[Ghost]  Server reloading", told.get(26));
        // A new Main instance and no leftover scheduled tasks show that the reload replaced the
        // plugin and ended the countdown. The last check proves the new instance answers commands.
        assertNotSame(before, Main.getInstance());
        assertFalse(server.isStopped());
        assertFalse(server.hasTasks());
        assertEquals(List.of("[Ghost]  Welcome to Ghost"), run(server.getPlayer("Bob"), "ghostinfo.en welcome"));
    }

    @Test
    void restartCountsDownAndThenEndsTheServer() {
        List<String> told = countDown("ghrs");
        assertAnnounced(told, "restart");
        assertEquals("[Ghost]  Server is restarting", told.get(26));
        assertTrue(server.isStopped());
    }

    @Test
    void stopCountsDownAndThenStopsTheServer() {
        List<String> told = countDown("ghoststop");
        assertAnnounced(told, "stopping");
        assertEquals("[Ghost]  Server stopping", told.get(26));
        assertTrue(server.isStopped());
    }

    @Test
    void eachCountdownNeedsItsOwnPermission() {
        Player bob = server.join("Bob", false, "Admin_reload");
        for (String command : List.of("ghostrestart", "ghoststop")) {
            assertEquals(List.of("[Ghost]  You don't have permission"), run(bob, command));
        }
        assertFalse(server.hasTasks());
        run(bob, "ghrl");
        assertTrue(server.hasTasks());
    }

    @Test
    void theConsoleMayStartACountdown() {
        Player bob = server.join("Bob", false);
        server.dispatchCommand(server.getConsoleSender(), "ghs");
        server.tick(1);
        assertEquals(List.of(120, 1f), List.of(bob.getLevel(), bob.getExp()));
    }
}
