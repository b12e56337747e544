package de.solmeren.ghost;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a new folder with the plugin built from this project, as the
 * server loads it from its jar, and drives it as the console does.
 */
abstract class ServerHarness {

    /**
     * JUnit gives each test a new, empty folder, so each test starts without the plugin's data
     * files.
     */
    @TempDir
    File folder;

    Server server;

    @BeforeEach
    void startServer() throws IOException {
        server = start();
    }

    Server start() throws IOException {
        Server started = new Server(folder, new PrintStream(OutputStream.nullOutputStream()));
        // The test class path holds plugin.yml, so the plugin loads from the built classes and no
        // jar is needed.
        started.loadPlugin(getClass().getClassLoader());
        return started;
    }

    /** Runs a command line, slash left out, and returns what the player got from it, colour codes stripped. */
    List<String> run(Player player, String commandLine) {
        // Only the messages that arrive after this count are returned.
        int before = player.getMessages().size();
        server.dispatchCommand(player, commandLine);
        return since(player, before);
    }

    static List<String> since(Player player, int before) {
        return strip(player.getMessages().subList(before, player.getMessages().size()));
    }

    static List<String> strip(List<String> lines) {
        return lines.stream().map(ServerHarness::strip).collect(Collectors.toList());
    }

    static String strip(String line) {
        // Drops § and the one character after it: "§6Hi" gives "Hi".
        return line.replaceAll("\u00a7.", "");
    }
}
