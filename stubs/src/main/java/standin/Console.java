// Stand-in for the Minecraft server's console, not the real one: it reads the lines below from
// standard input and prints what players and the console see, colour codes stripped.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Comparator;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Team;

/**
 * Runs a server in the folder given as argument (the current one by default) with the plugins in
 * its plugins folder, ticking in real time. The lines it reads:
 * <pre>
 * join &lt;name&gt; [op] [&lt;permission&gt; ...]     quit &lt;name&gt;     kick &lt;name&gt;
 * tp &lt;name&gt; &lt;world&gt; &lt;x&gt; &lt;y&gt; &lt;z&gt; [&lt;yaw&gt; &lt;pitch&gt;]
 * &lt;name&gt; /&lt;command&gt; [args]     tab &lt;name&gt; /&lt;command&gt; [args]     &lt;name&gt; &lt;chat text&gt;
 * show &lt;name&gt;     stop
 * </pre>
 * The name "console" stands for the server console. At the end of its input the server runs
 * until no task is left, then stops.
 */
public final class Console {

    private static final String END = "\u0000end";

    private Console() {
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        Server server = new Server(new File(args.length > 0 ? args[0] : "."), System.out);
        server.loadPlugins();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread reader = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                server.log("Cannot read the input: " + e);
            }
            lines.add(END);
        });
        reader.setDaemon(true);
        reader.start();
        boolean ended = false;
        while (!server.isStopped()) {
            long next = System.currentTimeMillis() + 50;
            for (String line = lines.poll(); line != null && !server.isStopped(); line = lines.poll()) {
                ended |= line.equals(END);
                if (!ended) {
                    run(server, line.trim());
                }
            }
            if (ended && !server.hasTasks()) {
                server.shutdown();
            }
            server.tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }

    static void run(Server server, String line) {
        String[] words = line.split(" +");
        try {
            switch (words[0]) {
                case "":
                    break;
                case "join":
                    boolean op = words.length > 2 && words[2].equals("op");
                    server.join(words[1], op, Arrays.copyOfRange(words, op ? 3 : 2, words.length));
                    break;
                case "quit":
                    server.quit(online(server, words[1]).getName());
                    break;
                case "kick":
                    server.kick(online(server, words[1]).getName());
                    break;
                case "tp":
                    online(server, words[1]).teleport(new Location(server.createWorld(words[2]), Double.parseDouble(words[3]),
                            Double.parseDouble(words[4]), Double.parseDouble(words[5]),
                            words.length > 7 ? Float.parseFloat(words[6]) : 0, words.length > 7 ? Float.parseFloat(words[7]) : 0));
                    break;
                case "tab":
                    server.print("[tab] " + String.join(", ", server.tabComplete(sender(server, words[1]), command(line, words[1] + " /"))));
                    break;
                case "show":
                    show(server, online(server, words[1]));
                    break;
                case "stop":
                    server.shutdown();
                    break;
                default:
                    String rest = line.substring(words[0].length()).trim();
                    if (rest.startsWith("/")) {
                        server.dispatchCommand(sender(server, words[0]), rest.substring(1));
                    } else {
                        server.chat(online(server, words[0]), rest);
                    }
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            server.log("Cannot run '" + line + "': " + e.getMessage());
        }
    }

    private static String command(String line, String from) {
        int start = line.indexOf(from);
        if (start < 0) {
            throw new IllegalArgumentException("a command starts with /");
        }
        return line.substring(start + from.length());
    }

    private static CommandSender sender(Server server, String name) {
        return name.equals("console") ? server.getConsoleSender() : online(server, name);
    }

    private static Player online(Server server, String name) {
        Player player = server.getPlayer(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static void show(Server server, Player player) {
        String name = "[show " + player.getName() + "] ";
        Location at = player.getLocation();
        server.print(name + "world " + at.getWorld().getName() + " at " + at.getX() + " " + at.getY() + " " + at.getZ()
                + ", yaw " + at.getYaw() + ", pitch " + at.getPitch());
        server.print(name + "game mode " + player.getGameMode() + ", flying " + player.isFlying() + ", allowed to fly " + player.getAllowFlight());
        server.print(name + "level " + player.getLevel() + ", exp " + player.getExp());
        for (PotionEffect effect : player.getActivePotionEffects()) {
            server.print(name + "effect " + effect.getType().getName() + " amplifier " + effect.getAmplifier() + " for " + effect.getDuration() + " ticks");
        }
        if (player.getActivePotionEffects().isEmpty()) {
            server.print(name + "no potion effect");
        }
        Objective sidebar = player.getScoreboard().getObjective(DisplaySlot.SIDEBAR);
        if (sidebar != null) {
            server.print(name + "sidebar: " + sidebar.getDisplayName());
            sidebar.getScores().entrySet().stream().sorted(Comparator.comparing(score -> -score.getValue()))
                    .forEach(score -> server.print(name + "  " + score.getValue() + " " + score.getKey()));
        }
        server.print(name + "header: " + String.valueOf(player.getPlayerListHeader()).strip());
        server.print(name + "footer: " + String.valueOf(player.getPlayerListFooter()).strip());
        for (Player other : server.getOnlinePlayers()) {
            Team team = player.getScoreboard().getEntryTeam(other.getName());
            server.print(name + "team of " + other.getName() + ": " + (team == null ? "none" : team.getColor().name() + " " + team.getPrefix()));
        }
    }
}
