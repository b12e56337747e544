// Stand-in for the Minecraft server, not the real one: it loads plugins, lets players join, run commands
// and chat, fires the events the Ghost plugin listens to, and ticks its scheduler, with nothing of the game itself.
package org.bukkit;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.ScoreboardManager;
import org.yaml.snakeyaml.Yaml;

/**
 * The server in a folder: plugins come from plugins/*.jar (or a class loader that holds plugin.yml),
 * each with the data folder plugins/&lt;name&gt;. What players and the console see is printed,
 * colour codes stripped. Ticks come from {@link #tick()}, twenty to a second.
 */
public class Server {

    private final File folder;
    private final PrintStream out;
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final PluginManager pluginManager = new PluginManager();
    private final ScoreboardManager scoreboardManager = new ScoreboardManager();
    private final Spigot spigot = new Spigot();
    private final Map<String, World> worlds = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final Map<String, Player> online = new LinkedHashMap<>();
    private final List<LoadedPlugin> plugins = new ArrayList<>();
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Task> tasks = new ArrayList<>();
    private long currentTick;
    private boolean stopped;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        createWorld("world");
        Bukkit.setServer(this);
    }

    public void loadPlugins() throws IOException {
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            loadPlugin(new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader()));
        }
    }

    /** Reads plugin.yml, creates the main class and its commands, and enables it. */
    public void loadPlugin(ClassLoader loader) throws IOException {
        try (InputStream in = loader.getResourceAsStream("plugin.yml")) {
            if (in == null) {
                throw new IOException("The plugin has no plugin.yml");
            }
            LoadedPlugin loaded = new LoadedPlugin(new Yaml().load(in), loader);
            plugins.add(loaded);
            enable(loaded);
        }
    }

    private void enable(LoadedPlugin loaded) {
        String name = String.valueOf(loaded.description.get("name"));
        try {
            loaded.plugin = (JavaPlugin) Class.forName(String.valueOf(loaded.description.get("main")), true, loaded.loader)
                    .getDeclaredConstructor().newInstance();
            loaded.plugin.init(this, name, new File(folder, "plugins/" + name), loaded.loader);
            if (loaded.description.get("commands") instanceof Map) {
                ((Map<?, ?>) loaded.description.get("commands")).forEach((label, options) ->
                        addCommand(loaded.plugin, String.valueOf(label), options instanceof Map ? (Map<?, ?>) options : Map.of()));
            }
            log("Enabling " + name + " v" + loaded.description.get("version"));
            loaded.plugin.onEnable();
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            log("Error occurred while enabling " + name + ": " + e);
            disable(loaded);
        }
    }

    private void addCommand(JavaPlugin plugin, String name, Map<?, ?> options) {
        Object usage = options.get("usage");
        PluginCommand command = new PluginCommand(plugin, usage != null ? usage.toString() : "/" + name);
        commands.put(name.toLowerCase(), command);
        Object aliases = options.get("aliases");
        for (Object alias : aliases instanceof List ? (List<?>) aliases : aliases != null ? List.of(aliases) : List.of()) {
            commands.putIfAbsent(alias.toString().toLowerCase(), command);
        }
    }

    /** Calls onDisable, then cancels the plugin's tasks and drops its listeners and commands. */
    private void disable(LoadedPlugin loaded) {
        JavaPlugin plugin = loaded.plugin;
        if (plugin == null) {
            return;
        }
        loaded.plugin = null;
        log("Disabling " + plugin.getName());
        try {
            plugin.onDisable();
        } catch (RuntimeException e) {
            log("Error occurred while disabling " + plugin.getName() + ": " + e);
        }
        tasks.forEach(task -> task.cancelled |= task.plugin == plugin);
        pluginManager.unregisterEvents(plugin);
        commands.values().removeIf(command -> command.getPlugin() == plugin);
    }

    public PluginCommand getPluginCommand(Plugin plugin, String name) {
        PluginCommand command = commands.get(name.toLowerCase());
        return command != null && command.getPlugin() == plugin ? command : null;
    }

    /** Disables the plugins and enables them again, each with a new instance of its main class. */
    public void reload() {
        log("Reloading");
        plugins.forEach(this::disable);
        plugins.forEach(this::enable);
        log("Reload complete");
    }

    public void shutdown() {
        if (!stopped) {
            log("Stopping the server");
            plugins.forEach(this::disable);
            stopped = true;
        }
    }

    public boolean isStopped() {
        return stopped;
    }

    public Spigot spigot() {
        return spigot;
    }

    public class Spigot {
        /** With no start script to run again, a restart ends the server, as Spigot's does. */
        public void restart() {
            log("Restarting");
            shutdown();
        }
    }

    /** A name that joined before comes back as the same player; op and permissions given now are added. */
    public Player join(String name, boolean op, String... permissions) {
        Player player = players.computeIfAbsent(name, key -> new Player(this, key, new Location(getWorld("world"), 0, 64, 0, 0, 0)));
        if (online.containsKey(name)) {
            return player;
        }
        player.setOp(op || player.isOp());
        Arrays.stream(permissions).forEach(player::addPermission);
        player.setScoreboard(scoreboardManager.getMainScoreboard());
        player.setPlayerListHeaderFooter(null, null);
        online.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, "\u00a7e" + name + " joined the game");
        pluginManager.callEvent(event);
        broadcastUnlessEmpty(event.getJoinMessage());
        return player;
    }

    public void quit(String name) {
        Player player = online.get(name);
        if (player != null) {
            PlayerQuitEvent event = new PlayerQuitEvent(player, "\u00a7e" + name + " left the game");
            pluginManager.callEvent(event);
            online.remove(name);
            broadcastUnlessEmpty(event.getQuitMessage());
        }
    }

    /** The kick event, then the player quits. */
    public void kick(String name) {
        Player player = online.get(name);
        if (player != null) {
            pluginManager.callEvent(new PlayerKickEvent(player));
            quit(name);
        }
    }

    /** The line shown is the event's format filled with the name and the message. */
    public void chat(Player player, String message) {
        // The event is called on this thread, and only its format and message are read. A real
        // server fires it asynchronously and heeds cancelling and recipients.
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        pluginManager.callEvent(event);
        String line = String.format(event.getFormat(), player.getName(), event.getMessage());
        print("[chat] " + line);
        online.values().forEach(receiver -> receiver.receive(line));
    }

    private void broadcastUnlessEmpty(String message) {
        if (message != null && !message.isEmpty()) {
            broadcastMessage(message);
        }
    }

    /**
     * Every online player gets the message with no permission check, whereas Bukkit's sends it
     * only to holders of bukkit.broadcast.user.
     */
    public int broadcastMessage(String message) {
        print("[broadcast] " + message);
        online.values().forEach(player -> player.receive(message));
        return online.size();
    }

    /** The online player of that name, or null. */
    public Player getPlayer(String name) {
        return online.get(name);
    }

    public Collection<Player> getOnlinePlayers() {
        return List.copyOf(online.values());
    }

    /** Runs a command line without its slash, as a player or the console types it. */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        if (command == null) {
            sender.sendMessage("Unknown command. Type \"/help\" for help.");
            return false;
        }
        return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public List<String> tabComplete(CommandSender sender, String commandLine) {
        String[] words = commandLine.split(" ", -1);
        PluginCommand command = commands.get(words[0].toLowerCase());
        return command == null ? List.of() : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    public World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    /** The first run comes delay ticks from now, at least the next tick; then one every period ticks. */
    public void runTaskTimer(BukkitRunnable runnable, Plugin plugin, long delay, long period) {
        tasks.add(new Task(runnable, plugin, currentTick + Math.max(1, delay), Math.max(1, period)));
    }

    public void cancelTask(BukkitRunnable runnable) {
        tasks.forEach(task -> task.cancelled |= task.runnable == runnable);
    }

    /** One tick: each task that is due runs; one that throws is reported and keeps its place. */
    public void tick() {
        currentTick++;
        for (Task task : new ArrayList<>(tasks)) {
            if (!task.cancelled && task.next <= currentTick) {
                task.next += task.period;
                try {
                    task.runnable.run();
                } catch (RuntimeException e) {
                    log("A task of " + task.plugin.getName() + " threw " + e);
                }
            }
        }
        tasks.removeIf(task -> task.cancelled);
    }

    public void tick(int ticks) {
        for (int i = 0; i < ticks && !stopped; i++) {
            tick();
        }
    }

    public boolean hasTasks() {
        return tasks.stream().anyMatch(task -> !task.cancelled);
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public ScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public void print(String line) {
        out.println(line.replaceAll("\u00a7.", ""));
    }

    public void log(String message) {
        print("[server] " + message);
    }

    private static final class LoadedPlugin {
        private final Map<?, ?> description;
        private final ClassLoader loader;
        private JavaPlugin plugin;

        private LoadedPlugin(Map<?, ?> description, ClassLoader loader) {
            this.description = description;
            this.loader = loader;
        }
    }

    private static final class Task {
        private final BukkitRunnable runnable;
        private final Plugin plugin;
        private final long period;
        private long next;
        private boolean cancelled;

        private Task(BukkitRunnable runnable, Plugin plugin, long next, long period) {
            this.runnable = runnable;
            this.plugin = plugin;
            this.next = next;
            this.period = period;
        }
    }
}
