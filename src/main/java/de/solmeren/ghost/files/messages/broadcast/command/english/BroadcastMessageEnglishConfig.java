/*
 * Holds one static YamlFile for BroadcastMessageEnglish.yml, so every caller shares the same
 * loaded configuration. setup must run once before get or save.
 */
package de.solmeren.ghost.files.messages.broadcast.command.english;

import de.solmeren.ghost.files.YamlFile;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * BroadcastMessageEnglish.yml in the plugin's data folder.
 */
public class BroadcastMessageEnglishConfig {

    private static final YamlFile file = new YamlFile("BroadcastMessageEnglish.yml");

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
