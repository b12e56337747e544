/*
 * Wraps a single YAML file in the plugin's data folder: setup creates the file if needed and loads
 * it, get hands out the loaded configuration, and save writes it back. setup must run before get
 * or save, because they rely on the fields it fills.
 */
package de.solmeren.ghost.files;

import de.solmeren.ghost.Main;
import de.solmeren.ghost.plugin.prefix.prefix.Prefix;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * One YAML file in the plugin's data folder, kept for the config classes beside it.
 */
public class YamlFile {

    private final String name;
    private File file;
    private FileConfiguration configuration;

    public YamlFile(String name) {
        this.name = name;
    }

    // Creates the file when it is absent and loads it.
    public void setup() {
        file = new File(Main.getPlugin().getDataFolder(), name);
        if (!file.exists()) {
            try {
                // Parent folders are made first so the file can be created when the data folder
                // does not exist yet. A failed create is only logged, and loading still goes
                // ahead.
                file.getParentFile().mkdirs();
                file.createNewFile();
            } catch (IOException e) {
                Main.getPlugin().getLogger().warning(Prefix.getPrefix() + ChatColor.RED + name + " could not be created");
            }
        }
        configuration = YamlConfiguration.loadConfiguration(file);
    }

    public FileConfiguration get() {
        return configuration;
    }

    public void save() {
        try {
            configuration.save(file);
        } catch (IOException e) {
            Main.getPlugin().getLogger().warning(Prefix.getPrefix() + ChatColor.RED + name + " could not be saved");
        }
    }
}
