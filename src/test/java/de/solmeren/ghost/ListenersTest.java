/*
 * Tests what players see through the event listeners: potion effects cleared on join, console
 * notes for join, quit and kick, the join rules, sidebar and tab list, rank teams on the
 * scoreboard, the quit broadcast and chat formatting. Each test joins fresh players and reads
 * their recorded messages.
 */
package de.solmeren.ghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.Test;

class ListenersTest extends ServerHarness {

    @Test
    void aGhostModeEndsWhenThePlayerComesBack() {
        Player steve = server.join("Steve", true);
        run(steve, "ghostmode ghost");
        assertFalse(steve.getActivePotionEffects().isEmpty());
        // Effects survive the quit and are cleared only when the same player joins again.
        server.quit("Steve");
        assertFalse(steve.getActivePotionEffects().isEmpty());
        server.join("Steve", false);
        assertTrue(steve.getActivePotionEffects().isEmpty());
    }

    @Test
    void theConsoleIsToldOfEachJoinQuitAndKick() {
        server.join("Steve", false);
        server.quit("Steve");
        server.join("Steve", false);
        server.kick("Steve");
        // A kick is reported and then followed by the ordinary leave line, so one kick yields two
        // console lines.
        assertEquals(List.of("[Ghost]  Steve joint the Server", "[Ghost]  Steve leave the Server", "[Ghost]  Steve joint the Server",
                "[Ghost]  Steve is kicked on the Server", "[Ghost]  Steve leave the Server"), strip(server.getConsoleSender().getMessages()));
    }

    @Test
    void aJoiningPlayerGetsTheRulesTheSidebarAndTheTabListAndEveryoneTheJoinMessage() {
        Player bob = server.join("Bob", false);
        int before = bob.getMessages().size();
        Player steve = server.join("Steve", false);

        List<String> got = strip(steve.getMessages());
        // A joining player gets ten lines, with the first rule at index 0 and the ban warning at
        // index 8.
        assertEquals(10, got.size());
        assertEquals("[Ghost]  No hacking", got.get(0));
        assertEquals("[Ghost]  If you break the rules, you will be banned", got.get(8));
        assertEquals(List.of("[Ghost]  Steve joint Ghost"), since(bob, before));

        Objective sidebar = steve.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        assertEquals("Your Scoreboard", sidebar.getDisplayName());
        Map<Integer, String> lines = new TreeMap<>();
        // The TreeMap keys each sidebar line by its score, which puts the 14 lines in score order:
        // score 1 is the name line and score 12 the Discord line with its color codes.
        sidebar.getScores().forEach((line, score) -> lines.put(score, line));
        assertEquals(14, lines.size());
        assertEquals("Name: Your Server", lines.get(1));
        assertEquals("§7Discord: §bdiscord.com", lines.get(12));
        // Each player gets a separate scoreboard object.
        assertNotSame(bob.getScoreboard(), steve.getScoreboard());

        assertEquals("       [ Your Server ]       \n", strip(steve.getPlayerListHeader()));
        assertEquals("YourServer.example", strip(steve.getPlayerListFooter()));
    }

    @Test
    void everyOnlinePlayerSitsInTheTeamOfTheHighestRankOnTheJoiningPlayersScoreboard() {
        server.join("Owen", false, "ghost.owner", "ghost.admin", "ghost.moderator");
        server.join("Ada", false, "ghost.admin", "ghost.developer");
        server.join("Dev", false, "ghost.developer", "ghost.moderator");
        server.join("Mo", false, "ghost.moderator");
        server.join("Bob", false);
        // Teams are read from the scoreboard of the last player to join, which must hold a team
        // entry for every online player.
        Scoreboard scoreboard = server.join("Op", true).getScoreboard();

        // The highest rank wins. Owen holds owner, admin and moderator and lands in Owner, Ada's
        // admin beats developer, Dev's developer beats moderator, and the op is placed with Owner.
        assertEquals("Ghost Owner |  ", strip(scoreboard.getEntryTeam("Owen").getPrefix()));
        assertEquals("Ghost Owner |  ", strip(scoreboard.getEntryTeam("Op").getPrefix()));
        assertEquals("Ghost Admin |  ", strip(scoreboard.getEntryTeam("Ada").getPrefix()));
        assertEquals("Ghost Developer |  ", strip(scoreboard.getEntryTeam("Dev").getPrefix()));
        assertEquals("Ghost Moderator |  ", strip(scoreboard.getEntryTeam("Mo").getPrefix()));
        assertEquals("[ Ghost Player ]  ", strip(scoreboard.getEntryTeam("Bob").getPrefix()));
    }

    @Test
    void theQuitMessageReachesThePlayersLeft() {
        Player bob = server.join("Bob", false);
        Player steve = server.join("Steve", false);
        int before = bob.getMessages().size();
        int steveBefore = steve.getMessages().size();
        server.quit("Steve");
        assertEquals(List.of("[Ghost]  Steve is leaving Ghost"), since(bob, before));
        // The leaving player receives nothing, so only the players still online see the quit line.
        assertEquals(steveBefore, steve.getMessages().size());
    }

    @Test
    void chatIsFormattedByTheHighestRankAndShowsBackticksAsAWarningAndPercentAsItself() {
        Player owner = server.join("Owen", false, "ghost.owner", "ghost.admin");
        Player moderator = server.join("Mo", false, "ghost.moderator");
        Player bob = server.join("Bob", false);
        int before = bob.getMessages().size();

        server.chat(owner, "50% off `now");
        server.chat(moderator, "hi");
        server.chat(bob, "%s %1$s");
        // A backtick becomes the warning text, and percent signs, even format-like %s and %1$s,
        // appear unchanged in the chat line.
        assertEquals(List.of("[ Ghost Owner ]   Owen >> 50% off This is not allowednow", "[ Ghost Moderator ]   Mo >> hi",
                "[ Ghost Player ]   Bob >> %s %1$s"), since(bob, before));
        // The owner's name carries the dark red color code.
        assertTrue(bob.getMessages().get(before).contains("§4Owen"));
    }
}
