/*
 * Tests the broadcast, info and help commands and their tab completion. Broadcast presets go to
 * every online player under a per-language permission, the info commands show fixed text to
 * players only, and the help commands list the commands and their aliases. Replies are compared
 * line by line after the plugin prefix.
 */
package de.solmeren.ghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.solmeren.ghost.files.messages.broadcast.command.german.BroadcastMessageGermanConfig;

import java.util.Collections;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

class MessageCommandsTest extends ServerHarness {

    @Test
    void aBroadcastPresetReachesEveryOnlinePlayer() {
        // Changing Message-3 in memory through the shared config, without saving, is enough for
        // ghm.de 3 to send the new text.
        BroadcastMessageGermanConfig.get().set("Message-3", "Dritter Text");
        Player steve = server.join("Steve", true);
        Player bob = server.join("Bob", false);
        int before = bob.getMessages().size();

        assertEquals(List.of("[Ghost]  Your Text in English"), run(steve, "ghostmessage.en 1"));
        assertEquals(List.of("[Ghost]  Dritter Text"), run(steve, "ghm.de 3"));
        // Bob, who sent nothing, received both broadcasts.
        assertEquals(List.of("[Ghost]  Your Text in English", "[Ghost]  Dritter Text"), since(bob, before));
        // Only presets 1 to 5 exist, so 6 is refused with the usage line, and a missing number
        // gives the usage line alone.
        assertEquals(List.of("[Ghost]  This Command is not exist", "/ghostmessage.en"), run(steve, "ghostmessage.en 6"));
        assertEquals(List.of("/ghostmessage.de"), run(steve, "ghostmessage.de"));
    }

    @Test
    void aBroadcastNeedsThePermissionOfItsLanguage() {
        // Bob holds only Admin_broadcast_message_de, so the English broadcast and the info listing
        // are both refused, and Alex receives nothing.
        Player bob = server.join("Bob", false, "Admin_broadcast_message_de");
        Player alex = server.join("Alex", false);
        int before = alex.getMessages().size();
        assertEquals(List.of("[Ghost]  You don't have permission"), run(bob, "ghostmessage.en 1"));
        assertEquals(List.of("[Ghost]  You don't have permission"), run(bob, "ghostmessage.info deutsch"));
        assertEquals(before, alex.getMessages().size());
        assertEquals(List.of("[Ghost]  Dein Text in Deutsch"), run(bob, "ghostmessage.de 2"));
    }

    @Test
    void broadcastInfoListsTheFivePresetsOfALanguage() {
        Player steve = server.join("Steve", true);
        // The language word is matched ignoring case, so both English and deutsch work, while
        // french is unknown.
        List<String> english = run(steve, "ghostmessage.info English");
        assertEquals(5, english.size());
        assertEquals("[Ghost]  5 = Your Text in English", english.get(4));
        assertEquals("[Ghost]  1 = Dein Text in Deutsch", run(steve, "ghm.info deutsch").get(0));
        assertEquals(List.of("[Ghost]  This Command is not exist", "/ghostmessage.info"), run(steve, "ghostmessage.info french"));
    }

    @Test
    void infoCommandsShowTheTextsOfTheirLanguageToPlayersOnly() {
        for (String command : List.of("ghostinfo.de info", "ghm.en 1", "ghm.de 1", "ghm.info english", "ghh.en commands", "ghh.de alias")) {
            server.dispatchCommand(server.getConsoleSender(), command);
        }
        // All six commands refuse the console with the same line, doubled space after the prefix
        // included.
        assertEquals(Collections.nCopies(6, "[Ghost]   You have to be a Player!"), strip(server.getConsoleSender().getMessages()));

        Player steve = server.join("Steve", false);
        assertEquals(List.of("[Ghost]  !!!THE SERVER IS CURRENTLY IN BETA PHASE!!!"), run(steve, "ghostinfo.en info"));
        // Each info word returns a fixed block of lines, and the checks pick single lines by
        // index.
        assertEquals("[Ghost]  Serverversion: Paper", run(steve, "ghi.en server").get(2));
        assertEquals("[Ghost]  Pluginversion: GhostSMP V.1.6", run(steve, "ghostinfo.en plugin").get(0));
        assertEquals("[Ghost]  If you break the rules, you will be banned", run(steve, "ghostinfo.en rules").get(8));
        assertEquals("[Ghost]  Enderman - Builder - Enderman", run(steve, "ghostinfo.en management").get(2));
        assertEquals(List.of("[Ghost]  This Command is not exist", "/ghostinfo.en"), run(steve, "ghostinfo.en regeln"));

        assertEquals("[Ghost]  Herzlich Willkommen auf Ghost", run(steve, "ghi.de willkommen").get(0));
        assertEquals("[Ghost]  Name: GhostSMP", run(steve, "ghostinfo.de server").get(0));
        assertEquals("[Ghost]  Bei Verstoß der Regeln gibt es ein Ban", run(steve, "ghostinfo.de regeln").get(8));
        assertEquals("[Ghost]  Alex - Admin - Alex", run(steve, "ghostinfo.de leitung").get(1));
    }

    @Test
    void helpCommandsListTheCommandsAndTheirAliases() {
        Player steve = server.join("Steve", false);
        List<String> commands = run(steve, "ghosthelp.en commands");
        // The English command list has one line more than the German one. Both alias lists are
        // identical, and the alias word ignores case.
        assertEquals(19, commands.size());
        assertEquals("[Ghost]  /ghostworld [Name] Teleports you to a specific place", commands.get(3));
        assertEquals(18, run(steve, "ghh.de commands").size());
        List<String> aliases = run(steve, "ghh.en alias");
        assertEquals(18, aliases.size());
        assertEquals("[Ghost]  /ghostcreative = /ghc", aliases.get(14));
        assertEquals(aliases, run(steve, "ghosthelp.de ALIAS"));
        // With no word, the help command answers only with its usage line.
        assertEquals(List.of("/ghosthelp.en"), run(steve, "ghosthelp.en"));
    }

    @Test
    void tabCompletionOffersTheWordsOfEachCommand() {
        Player steve = server.join("Steve", false);
        // Both the full name and the ghm.de alias complete to the preset numbers, and the info and
        // help commands complete to their fixed words, each in the order shown.
        assertEquals(List.of("1", "2", "3", "4", "5"), server.tabComplete(steve, "ghostmessage.en "));
        assertEquals(List.of("1", "2", "3", "4", "5"), server.tabComplete(steve, "ghm.de "));
        assertEquals(List.of("english", "deutsch"), server.tabComplete(steve, "ghostmessage.info "));
        // The English and German info words differ, for example rules against regeln.
        assertEquals(List.of("info", "management", "plugin", "rules", "server", "welcome"), server.tabComplete(steve, "ghostinfo.en "));
        assertEquals(List.of("info", "leitung", "plugin", "regeln", "server", "willkommen"), server.tabComplete(steve, "ghi.de "));
        assertEquals(List.of("commands", "alias"), server.tabComplete(steve, "ghosthelp.en "));
        assertEquals(List.of("commands", "alias"), server.tabComplete(steve, "ghh.de "));
        assertEquals(List.of("hardcoreghost", "ghost", "reset"), server.tabComplete(steve, "ghm "));
        // ghostworld offers online player names such as Steve.
        assertTrue(server.tabComplete(steve, "ghostworld ").contains("Steve"));
    }
}
