/*
 * Keeps ConnectionMessage.yml in one shared YamlFile reached through static methods. Call setup
 * before get, and call save to keep edits.
 */
package de.solmeren.ghost.files.messages.connectionmessage;

import de.solmeren.ghost.files.YamlFile;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * ConnectionMessage.yml in the plugin's data folder.
 */
public class ConnectionMessageConfig {

    private static final YamlFile file = new YamlFile("ConnectionMessage.yml");

    public static void setup() {
        file.setup();
    }

    public static FileConfiguration get() {
        return file.get();
    }

    public static void save() {
        file.save();
    }
}
