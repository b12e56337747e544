package de.solmeren.ghost;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MinecraftGameModesTest extends ServerHarness {

    @Test
    void eachCommandSetsItsGameModeForAPlayerAllowedToUseIt() {
        Player alex = server.join("Alex", true);
        List<String> commands = List.of("ghc", "ghostadventure", "ghsp", "ghostsurvival", "ghostcreative", "gha", "ghostspectator", "ghsu");
        List<GameMode> modes = List.of(GameMode.CREATIVE, GameMode.ADVENTURE, GameMode.SPECTATOR, GameMode.SURVIVAL);
        for (int i = 0; i < commands.size(); i++) {
            GameMode mode = modes.get(i % 4);
            String name = mode.name().charAt(0) + mode.name().substring(1).toLowerCase();
            assertEquals(List.of("[Ghost]  Your Gamemode is now " + name), run(alex, commands.get(i)));
            assertEquals(mode, alex.getGameMode());
        }

        Player bob = server.join("Bob", false, "Admin_creative");
        run(bob, "ghc");
        assertEquals(GameMode.CREATIVE, bob.getGameMode());
    }

    @Test
    void aPlayerWithoutThePermissionKeepsTheGameMode() {
        Player bob = server.join("Bob", false, "Admin_survival");
        for (String command : List.of("ghostcreative", "ghostadventure", "ghostspectator")) {
            assertEquals(List.of("[Ghost]  You don't have permission", "/" + command), run(bob, command));
        }
        assertEquals(GameMode.SURVIVAL, bob.getGameMode());
    }
}
