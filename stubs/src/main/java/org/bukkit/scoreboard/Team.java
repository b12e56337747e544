// Stand-in for the Bukkit API, not the real one: only what the Ghost plugin and the stand-in server call.
package org.bukkit.scoreboard;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.ChatColor;

public class Team {

    private final Scoreboard scoreboard;
    final Set<String> entries = new LinkedHashSet<>();
    private String prefix = "";
    private ChatColor color;

    Team(Scoreboard scoreboard) {
        this.scoreboard = scoreboard;
    }

    public void setPrefix(String prefix) {
        this.prefix = prefix;
    }

    public String getPrefix() {
        return prefix;
    }

    public void setColor(ChatColor color) {
        this.color = color;
    }

    public ChatColor getColor() {
        return color;
    }

    /** An entry is in one team per scoreboard: adding it here takes it out of the team it was in. */
    public void addEntry(String entry) {
        scoreboard.teams.values().forEach(team -> team.entries.remove(entry));
        entries.add(entry);
    }
}
