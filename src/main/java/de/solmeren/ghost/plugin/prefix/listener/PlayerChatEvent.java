/*
 * Rewrites each chat line into a rank-colored format chosen by the sender's highest rank
 * permission, taking the rank label from the tab-list config.
 */
package de.solmeren.ghost.plugin.prefix.listener;

import de.solmeren.ghost.files.tablist.TabListConfig;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerChatEvent implements Listener {

    @EventHandler
    public void onJoinPermission(PlayerJoinEvent event) {
    }

    @EventHandler
    public void onPlayerChat(AsyncPlayerChatEvent event) {
        // The name and message are built directly into the format string with no %s placeholders,
        // so each format is made for this one event only.
        Player player = event.getPlayer();
        // the message becomes part of the format string, so '%' has to be escaped
        String message = event.getMessage().replace("`", ChatColor.RED + "This is not allowed").replace("%", "%%");
        // The checks run owner, admin, developer, then moderator, and the first permission held
        // picks the format, so a player with several ranks shows only the highest.
        if (player.hasPermission("ghost.owner")) {
            event.setFormat(ChatColor.DARK_GRAY + "[ " + ChatColor.DARK_RED + TabListConfig.get().getString("Prefix.Owner") + ChatColor.DARK_GRAY + " ]" + "   " + ChatColor.DARK_RED + player.getName() + ChatColor.DARK_GRAY + " >> " + ChatColor.DARK_RED
                    + message);
        } else if (player.hasPermission("ghost.admin")) {
            event.setFormat(ChatColor.DARK_GRAY + "[ " + ChatColor.RED + TabListConfig.get().getString("Prefix.Admin") + ChatColor.DARK_GRAY + " ]" + "   " + ChatColor.RED + player.getName() + ChatColor.DARK_GRAY + " >> " + ChatColor.RED +
                    message);
        } else if (player.hasPermission("ghost.developer")) {
            event.setFormat(ChatColor.DARK_GRAY + "[ " + ChatColor.DARK_PURPLE + TabListConfig.get().getString("Prefix.Developer") + ChatColor.DARK_GRAY + " ]" + "   " + ChatColor.DARK_PURPLE + player.getName() + ChatColor.DARK_GRAY + " >> " + ChatColor.DARK_PURPLE +
                    message);
        } else if (player.hasPermission("ghost.moderator")) {
            event.setFormat(ChatColor.DARK_GRAY + "[ " + ChatColor.DARK_AQUA + TabListConfig.get().getString("Prefix.Moderator") + ChatColor.DARK_GRAY + " ]" + "   " + ChatColor.DARK_AQUA + player.getName() + ChatColor.DARK_GRAY + " >> " + ChatColor.DARK_AQUA +
                    message);
        } else {
            // An operator with no rank permission falls through untouched and keeps the server's
            // default chat format.
            if (!player.isOp()) {
                event.setFormat(ChatColor.DARK_GRAY + "[ " + ChatColor.GREEN + TabListConfig.get().getString("Prefix.Player") + ChatColor.DARK_GRAY + " ]" + "   " + ChatColor.GREEN + player.getName() + ChatColor.DARK_GRAY + " >> " + ChatColor.GREEN +
                        message);
            }
        }
    }

}
