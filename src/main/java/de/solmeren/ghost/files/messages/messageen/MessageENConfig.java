/*
 * Gives every caller the same MessageEN.yml configuration through static methods backed by one
 * YamlFile, which setup must load first.
 */
package de.solmeren.ghost.files.messages.messageen;

import de.solmeren.ghost.files.YamlFile;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * MessageEN.yml in the plugin's data folder.
 */
public class MessageENConfig {

    private static final YamlFile file = new YamlFile("MessageEN.yml");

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
