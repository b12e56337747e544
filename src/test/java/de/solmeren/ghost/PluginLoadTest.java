package de.solmeren.ghost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class PluginLoadTest extends ServerHarness {

    @Test
    void onEnableRegistersEveryCommandAndWritesTheDefaults() throws IOException {
        Map<String, Map<String, List<String>>> commands;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml")) {
            // plugin.yml is read as nested maps, from command name to option name to list. Every
            // command entry must have an aliases list, because the loop below iterates it without
            // a null check.
            commands = new Yaml().<Map<String, Map<String, Map<String, List<String>>>>>load(in).get("commands");
        }
        // Must equal the number of commands declared in plugin.yml, so it changes whenever a
        // command is added or removed.
        assertEquals(18, commands.size());
        commands.forEach((name, options) -> {
            assertNotNull(Main.getInstance().getCommand(name), name);
            options.get("aliases").forEach(alias -> assertNotNull(Main.getInstance().getCommand(alias), alias));
        });

        // The server names the data folder after the name in plugin.yml and places it under the
        // temporary folder.
        File data = new File(folder, "plugins/Ghost");
        assertTrue(new File(data, "config.yml").isFile());
        // The expected values keep their § colour codes because read does not strip them, unlike
        // run.
        assertEquals("§6Welcome to Ghost", read(data, "MessageEN.yml").getString("GhostInfo.welcome.en"));
        assertEquals("§4Kein Hacking", read(data, "MessageDE.yml").getString("GhostInfo.regeln.de.1"));
        assertEquals("joint Ghost", read(data, "ConnectionMessage.yml").getString("JoinMessage"));
        assertEquals("§l", read(data, "Scoreboard.yml").getString("line 13"));
        assertEquals("Ghost Owner", read(data, "TabList.yml").getString("Prefix.Owner"));
        assertEquals("Your Text in English", read(data, "BroadcastMessageEnglish.yml").getString("Message-5"));
        assertEquals("Dein Text in Deutsch", read(data, "BroadcastMessageGerman.yml").getString("Message-1"));
    }

    @Test
    void anEditedMessageShowsAfterARestartAndTheEditIsKept() throws IOException {
        File messages = new File(folder, "plugins/Ghost/MessageEN.yml");
        FileConfiguration edited = read(messages.getParentFile(), messages.getName());
        edited.set("GhostInfo.welcome.en", "Hello from the file");
        edited.save(messages);
        // Shutdown calls the plugin's onDisable. The temporary folder stays for the whole test, so
        // the next server sees the edited file.
        server.shutdown();

        server = start();
        Player steve = server.join("Steve", true);
        // run strips the colour codes, and the expected line is the plugin's output after that
        // stripping.
        assertEquals(List.of("[Ghost]  Hello from the file"), run(steve, "ghostinfo.en welcome"));
        // Confirms that the restart did not write the default back over the edited value.
        assertEquals("Hello from the file", read(messages.getParentFile(), messages.getName()).getString("GhostInfo.welcome.en"));
    }

    /**
     * Checks that the file exists before loading it. loadConfiguration returns an empty
     * configuration for a missing file, which would otherwise show up later as a null string.
     */
    private static FileConfiguration read(File folder, String name) {
        File file = new File(folder, name);
        assertTrue(file.isFile(), name);
        return YamlConfiguration.loadConfiguration(file);
    }
}
