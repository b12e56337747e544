/*
 * Gives static access to the German broadcast presets through one shared YamlFile. Changes made
 * through get stay in memory for all callers until save writes them.
 */
package de.solmeren.ghost.files.messages.broadcast.command.german;

import de.solmeren.ghost.files.YamlFile;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * BroadcastMessageGerman.yml in the plugin's data folder.
 */
public class BroadcastMessageGermanConfig {

    private static final YamlFile file = new YamlFile("BroadcastMessageGerman.yml");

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
