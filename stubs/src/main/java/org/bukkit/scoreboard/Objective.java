// Stand-in for the Bukkit API, not the real one: only what the Ghost plugin and the stand-in server call.
package org.bukkit.scoreboard;

import java.util.LinkedHashMap;
import java.util.Map;

public class Objective {

    private final Scoreboard scoreboard;
    private final String displayName;
    final Map<String, Integer> scores = new LinkedHashMap<>();
    DisplaySlot slot;

    Objective(Scoreboard scoreboard, String displayName) {
        this.scoreboard = scoreboard;
        this.displayName = displayName;
    }

    /** A slot shows one objective of a scoreboard, so the one that had it gives it up. */
    public void setDisplaySlot(DisplaySlot slot) {
        scoreboard.clearSlot(slot);
        this.slot = slot;
    }

    public DisplaySlot getDisplaySlot() {
        return slot;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Score getScore(String entry) {
        return new Score(this, entry);
    }

    public Map<String, Integer> getScores() {
        return scores;
    }
}
