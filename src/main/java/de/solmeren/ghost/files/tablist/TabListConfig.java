/*
 * Gives static access to TabList.yml through a single YamlFile, which setup creates if absent and
 * loads before get or save is used.
 */
package de.solmeren.ghost.files.tablist;

import de.solmeren.ghost.files.YamlFile;

import org.bukkit.configuration.file.FileConfiguration;

/**
 * TabList.yml in the plugin's data folder.
 */
public class TabListConfig {

    private static final YamlFile file = new YamlFile("TabList.yml");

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
