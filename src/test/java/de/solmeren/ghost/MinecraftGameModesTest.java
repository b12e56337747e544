/*
 * Tests the four game mode commands through their full names and aliases. An op may use each of
 * them, a player needs the matching permission, and a refusal leaves the mode as it was.
 */
package de.solmeren.ghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MinecraftGameModesTest extends ServerHarness {

    @Test
    void eachCommandSetsItsGameModeForAPlayerAllowedToUseIt() {
        // As an op, Alex passes every permission check and steps through all four modes in turn.
        Player alex = server.join("Alex", true);
        assertEquals(List.of("[Ghost]  Your Gamemode is now Creative"), run(alex, "ghc"));
        assertEquals(GameMode.CREATIVE, alex.getGameMode());
        assertEquals(List.of("[Ghost]  Your Gamemode is now Adventure"), run(alex, "ghostadventure"));
        assertEquals(GameMode.ADVENTURE, alex.getGameMode());
        assertEquals(List.of("[Ghost]  Your Gamemode is now Spectator"), run(alex, "ghsp"));
        assertEquals(GameMode.SPECTATOR, alex.getGameMode());
        assertEquals(List.of("[Ghost]  Your Gamemode is now Survival"), run(alex, "ghostsurvival"));
        assertEquals(GameMode.SURVIVAL, alex.getGameMode());

        // Holding only Admin_creative is enough for ghostcreative.
        Player bob = server.join("Bob", false, "Admin_creative");
        run(bob, "ghostcreative");
        assertEquals(GameMode.CREATIVE, bob.getGameMode());
    }

    @Test
    void aPlayerWithoutThePermissionKeepsTheGameMode() {
        Player bob = server.join("Bob", false, "Admin_survival");
        for (String command : List.of("ghostcreative", "ghostadventure", "ghostspectator")) {
            // Each refusal is followed by the usage line, and the player stays in survival.
            assertEquals(List.of("[Ghost]  You don't have permission", "/" + command), run(bob, command));
        }
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
    }
}
