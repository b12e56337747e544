/*
 * Static wrapper that loads MessageDE.yml once through setup and shares that single configuration
 * with every caller of get and save.
 */
package de.solmeren.ghost.files.messages.messagede;

import de.solmeren.ghost.files.YamlFile;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * MessageDE.yml in the plugin's data folder.
 */
public class MessageDEConfig {

    private static final YamlFile file = new YamlFile("MessageDE.yml");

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
