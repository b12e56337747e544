// Stand-in for the Bukkit API, not the real one: only what the Ghost plugin and the stand-in server call.
package org.bukkit.command;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

/** A command that plugin.yml declares, run by the executor that the plugin sets. */
public class PluginCommand extends Command {

    private final Plugin plugin;
    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(Plugin plugin, String usage) {
        this.plugin = plugin;
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    public Plugin getPlugin() {
        return plugin;
    }

    /**
     * Runs the executor. When it returns false the sender gets the usage; when it throws, the
     * console gets the error, the sender an internal-error message, and the server goes on.
     */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean success;
        try {
            // Bukkit's execute rethrows an executor's exception as a CommandException, but this
            // one catches it and reports it itself.
            success = executor != null && executor.onCommand(sender, this, label, args);
        } catch (RuntimeException e) {
            Bukkit.getServer().log("Unhandled exception executing command '" + label + "' in plugin " + plugin.getName() + ": " + e);
            sender.sendMessage(ChatColor.RED + "An internal error occurred while attempting to perform this command");
            return false;
        }
        if (!success && !usage.isEmpty()) {
            for (String line : usage.replace("<command>", label).split("\n")) {
                sender.sendMessage(line);
            }
        }
        return success;
    }

    /** Asks the executor when it completes tabs, and else offers the online players' names. */
    public List<String> tabComplete(CommandSender sender, String alias, String[] args) {
        List<String> completions = executor instanceof TabCompleter ? ((TabCompleter) executor).onTabComplete(sender, this, alias, args) : null;
        if (completions == null) {
            String last = args.length == 0 ? "" : args[args.length - 1].toLowerCase();
            completions = Bukkit.getOnlinePlayers().stream().map(Player::getName).filter(name -> name.toLowerCase().startsWith(last)).collect(Collectors.toList());
        }
        return completions;
    }
}
