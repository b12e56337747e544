// Stand-in for the Bukkit API, not the real one: only what the Ghost plugin and the stand-in server call.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.Bukkit;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

/** Reads and writes the values as YAML through SnakeYAML. */
public class YamlConfiguration extends FileConfiguration {

    /** A file that is absent gives an empty configuration; one that cannot be read is reported and gives one too. */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration configuration = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                Object loaded = new Yaml().load(reader);
                // Any other top-level value is dropped silently here, whereas Bukkit reports it as
                // an invalid configuration.
                if (loaded instanceof Map) {
                    configuration.load((Map<?, ?>) loaded);
                }
            } catch (IOException | YAMLException e) {
                Bukkit.getServer().log("Cannot load " + file + ": " + e.getMessage());
            }
        }
        return configuration;
    }

    @Override
    protected String saveToString(Map<String, Object> values) {
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        return values.isEmpty() ? "" : new Yaml(options).dump(values);
    }
}
