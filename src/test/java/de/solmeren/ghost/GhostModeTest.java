/*
 * Tests the ghostmode command: the ghost and HardcoreGhost words give fixed potion effects and
 * flight, reset removes both, and unknown words or a console sender change nothing.
 */
package de.solmeren.ghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class GhostModeTest extends ServerHarness {

    /**
     * Renders each effect as "TYPE duration amplifier" and sorts the strings, so the checks do not
     * depend on the order in which the server returns effects.
     */
    private static List<String> effects(Player player) {
        return player.getActivePotionEffects().stream()
                .map(effect -> effect.getType().getName() + " " + effect.getDuration() + " " + effect.getAmplifier())
                .sorted().collect(Collectors.toList());
    }

    @Test
    void eachGhostModeGivesItsEffectsAndFlightAndResetTakesThemAway() {
        Player steve = server.join("Steve", false);
        assertEquals(List.of("[Ghost]  You are now a ghost in the ghost mode"), run(steve, "ghostmode ghost"));
        // Each effect lasts 100000000 ticks, and all but invisibility use amplifier 100.
        // HardcoreGhost below uses other levels and adds SLOW.
        assertEquals(List.of("FIRE_RESISTANCE 100000000 100", "GLOWING 100000000 100", "INVISIBILITY 100000000 3",
                "NIGHT_VISION 100000000 100", "SLOW_FALLING 100000000 100", "SPEED 100000000 100", "WATER_BREATHING 100000000 100"), effects(steve));
        assertEquals(List.of(true, true), List.of(steve.getAllowFlight(), steve.isFlying()));

        assertEquals(List.of("[Ghost]  You are reset"), run(steve, "ghm reset"));
        assertEquals(List.of(), effects(steve));
        assertEquals(List.of(false, false), List.of(steve.getAllowFlight(), steve.isFlying()));

        // The word is given in mixed case here, so the matching ignores case.
        run(steve, "ghostmode HardcoreGhost");
        assertEquals(List.of("GLOWING 100000000 100", "INVISIBILITY 100000000 100", "NIGHT_VISION 100000000 3", "SLOW 100000000 1",
                "SLOW_FALLING 100000000 100"), effects(steve));
        assertTrue(steve.isFlying());
        run(steve, "ghostmode reset");
        assertEquals(List.of(), effects(steve));
    }

    @Test
    void anUnknownWordChangesNothingAndTheConsoleIsNoGhost() {
        server.dispatchCommand(server.getConsoleSender(), "ghostmode ghost");
        // The console reply has an extra space after the prefix.
        assertEquals(List.of("[Ghost]   You have to be a Player!"), strip(server.getConsoleSender().getMessages()));

        Player steve = server.join("Steve", false);
        // An unknown word gets a message plus the usage line, while an extra second word gets only
        // the usage line.
        assertEquals(List.of("This Command is not exist", "/ghostmode"), run(steve, "ghostmode ghosts"));
        assertEquals(List.of("/ghostmode"), run(steve, "ghostmode ghost now"));
        assertEquals(List.of(), effects(steve));
        assertEquals(false, steve.getAllowFlight());
    }
}
