package de.solmeren.ghost.display.scoreboard;

import de.solmeren.ghost.files.scoreboard.ScoreboardConfig;

import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class ScoreboardUtil {

    /**
     * If the title or any line key is missing, requireNonNull throws a NullPointerException and no
     * board is returned, rather than the board showing a gap.
     */
    public static Scoreboard getBaseScoreboard() {

        ScoreboardManager manager = Objects.requireNonNull(Bukkit.getScoreboardManager());
        Scoreboard scoreboard = manager.getNewScoreboard();

        // The name "Ghost" cannot clash here because the board was created one line earlier.
        Objective objective = scoreboard.registerNewObjective("Ghost", "Ghost",
                Objects.requireNonNull(ScoreboardConfig.get().getString("Name of the Scoreboard")));
        objective.setDisplaySlot(DisplaySlot.SIDEBAR);

        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 0"))).setScore(0);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 1"))).setScore(1);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 2"))).setScore(2);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 3"))).setScore(3);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 4"))).setScore(4);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 5"))).setScore(5);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 6"))).setScore(6);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 7"))).setScore(7);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 8"))).setScore(8);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 9"))).setScore(9);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 10"))).setScore(10);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 11"))).setScore(11);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 12"))).setScore(12);
        objective.getScore(Objects.requireNonNull(ScoreboardConfig.get().getString("line 13"))).setScore(13);

        return scoreboard;
    }
}
