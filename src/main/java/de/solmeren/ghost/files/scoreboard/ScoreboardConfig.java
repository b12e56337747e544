/*
 * Scoreboard.yml lives in one shared YamlFile behind these static methods: setup loads or creates
 * it, get reads it and save keeps changes.
 */
package de.solmeren.ghost.files.scoreboard;

import de.solmeren.ghost.files.YamlFile;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * Scoreboard.yml in the plugin's data folder.
 */
public class ScoreboardConfig {

    private static final YamlFile file = new YamlFile("Scoreboard.yml");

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
