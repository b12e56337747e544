/*
 * Sets the tab-list header and footer and sorts online players into five rank teams with colored
 * prefixes on a viewer's scoreboard. Each setPlayerRole method works on one viewer's board but
 * adds every online player who holds its permission, and each setPlayers method repeats that for
 * every online viewer. A name can sit in only one team per scoreboard, so a later role call moves
 * the name off an earlier team, and the order of calls decides which rank a player with several
 * permissions shows.
 */
package de.solmeren.ghost.display.tablist;

import de.solmeren.ghost.files.tablist.TabListConfig;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

public class TabListManager {

    public void setTabList(Player player) {
        // The header is the "line1" value framed by struck-through dark-gray spaces and brackets,
        // ending in RESET and a newline, and the footer is "line2" in blue. A missing key is
        // concatenated as the text "null".
        player.setPlayerListHeaderFooter(
                ChatColor.DARK_GRAY +
                        "" +ChatColor.STRIKETHROUGH + "       " +
                        ChatColor.DARK_GRAY + "[ " +
                        ChatColor.BLUE + TabListConfig.get().getString("line1") +
                        ChatColor.DARK_GRAY + " ]" +
                        ChatColor.DARK_GRAY +
                        "" + ChatColor.STRIKETHROUGH + "       " +
                        ChatColor.RESET + "\n",
                ChatColor.BLUE + TabListConfig.get().getString("line2")
        );
    }

    public void setAllPlayersPlayer() {
        // Each online viewer triggers a further loop over all online players inside
        // setPlayerRolePlayer, so the work grows with the square of the player count.
        Bukkit.getOnlinePlayers().forEach(this::setPlayerRolePlayer);
    }

    public void setPlayerRolePlayer(Player player) {
        Scoreboard scoreboard = player.getScoreboard();
        // An existing team is reused, so repeated calls update the prefix and membership instead
        // of registering a duplicate name. The leading digits order the team names from 001Owner
        // to 005Player.
        Team players = scoreboard.getTeam("005Player");
        if (players == null) {
            players = scoreboard.registerNewTeam("005Player");
        }
        // The prefix is read from the config again on every call, so config edits apply at the
        // next call.
        players.setPrefix(ChatColor.AQUA + "[ " +
                ChatColor.GREEN + TabListConfig.get().getString("Prefix.Player") +
                ChatColor.AQUA + " ]" + "  ");
        players.setColor(ChatColor.GREEN);

        // Only players who hold none of the four rank permissions are added here. Entries are only
        // ever added, so a player who later gains a rank leaves this team when that rank's own
        // call moves them.
        for (Player target : Bukkit.getOnlinePlayers()) {
            if (!target.hasPermission("ghost.owner")) if (!target.hasPermission("ghost.admin"))
                if (!target.hasPermission("ghost.developer"))
                if (!target.hasPermission("ghost.moderator"))

                    players.addEntry(target.getName());
        }
    }

    public void setPlayersModerator() {
        Bukkit.getOnlinePlayers().forEach(this::setPlayerRoleModerator);
    }

    public void setPlayerRoleModerator(Player player) {
        Scoreboard scoreboard = player.getScoreboard();
        Team moderator = scoreboard.getTeam("004Moderator");
        if (moderator == null) {
            moderator = scoreboard.registerNewTeam("004Moderator");
        }
        // Staff prefixes end in a dark-gray bar, while the player prefix is bracketed.
        moderator.setPrefix(ChatColor.DARK_AQUA +
                TabListConfig.get().getString("Prefix.Moderator") +
                ChatColor.DARK_GRAY + " |  ");
        moderator.setColor(ChatColor.DARK_AQUA);

        for (Player target : Bukkit.getOnlinePlayers()) {
            // Any holder of ghost.moderator is added even with higher permissions. A later admin,
            // developer or owner call then moves the name to its own team.
            if (target.hasPermission("ghost.moderator")) {
                moderator.addEntry(target.getName());
            }
        }
    }

    public void setPlayersDeveloper() {
        Bukkit.getOnlinePlayers().forEach(this::setPlayerRoleDeveloper);
    }

    public void setPlayerRoleDeveloper(Player player) {
        Scoreboard scoreboard = player.getScoreboard();
        Team developer = scoreboard.getTeam("003Developer");
        if (developer == null) {
            developer = scoreboard.registerNewTeam("003Developer");
        }
        developer.setPrefix(ChatColor.DARK_PURPLE +
                TabListConfig.get().getString("Prefix.Developer") +
                ChatColor.DARK_GRAY + " |  ");
        developer.setColor(ChatColor.DARK_PURPLE);

        for (Player target : Bukkit.getOnlinePlayers()) {
            if (target.hasPermission("ghost.developer")) {
                developer.addEntry(target.getName());
            }
        }
    }


    public void setPlayersAdmin() {
        Bukkit.getOnlinePlayers().forEach(this::setPlayerRoleAdmin);
    }

    public void setPlayerRoleAdmin(Player player) {
        Scoreboard scoreboard = player.getScoreboard();
        Team admin = scoreboard.getTeam("002Admin");
        if (admin == null) {
            admin = scoreboard.registerNewTeam("002Admin");
        }
        admin.setPrefix(ChatColor.RED +
                TabListConfig.get().getString("Prefix.Admin") +
                ChatColor.DARK_GRAY + " |  ");
        admin.setColor(ChatColor.RED);

        for (Player target : Bukkit.getOnlinePlayers()) {
            if (target.hasPermission("ghost.admin")) {
                admin.addEntry(target.getName());
            }
        }
    }

    public void setPlayersOwner() {
        Bukkit.getOnlinePlayers().forEach(this::setPlayerRoleOwner);
    }

    public void setPlayerRoleOwner(Player player) {
        // In the join sequence this call runs last, so an owner who also holds the lower
        // permissions ends up in this team.
        Scoreboard scoreboard = player.getScoreboard();
        Team owner = scoreboard.getTeam("001Owner");
        if (owner == null) {
            owner = scoreboard.registerNewTeam("001Owner");
        }
        owner.setPrefix(ChatColor.DARK_RED +
                TabListConfig.get().getString("Prefix.Owner") +
                ChatColor.DARK_GRAY + " |  ");
        owner.setColor(ChatColor.DARK_RED);

        for (Player target : Bukkit.getOnlinePlayers()) {
            if (target.hasPermission("ghost.owner")) {
                owner.addEntry(target.getName());
            }
        }
    }
}
