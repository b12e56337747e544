/*
 * Builds colored chat tags for the start of messages: each static method returns an aqua-bracketed
 * tag with a gray label and two trailing spaces, so callers only append their message text.
 */
package de.solmeren.ghost.plugin.prefix.prefix;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Prefix {

    /**
     * Concatenating ChatColor values inserts their color codes into the string.
     */
    public static String getPrefix(){
        // Aqua returns before the closing bracket, and the two spaces separate the tag from the
        // message.
        return ChatColor.AQUA + "[" + ChatColor.GRAY + "Ghost" + ChatColor.AQUA + "]  ";
    }

    public static String getAdminPrefix(final Player player){
        return ChatColor.AQUA + "[" + ChatColor.GRAY + "Ghost Admin" + ChatColor.AQUA + "]  ";
    }

    public static String getOwnerPrefix(final Player player){
        return ChatColor.AQUA + "[" + ChatColor.GRAY + "Ghost Owner" + ChatColor.AQUA + "]  ";
    }

    public static String getDeveloperPrefix(final Player player){
        return ChatColor.AQUA + "[" + ChatColor.GRAY + "Ghost Developer" + ChatColor.AQUA + "]  ";
    }

    public static String getPlayerPrefix(final Player player){
        return ChatColor.AQUA + "[" + ChatColor.GRAY + "Ghost Player" + ChatColor.AQUA + "]  ";
    }

    public static String getModeratorPrefix(final Player player){
        return ChatColor.AQUA + "[" + ChatColor.GRAY + "Ghost Moderator" + ChatColor.AQUA + "]  ";
    }

    public static String getSupporterPrefix(final Player player){
        return ChatColor.AQUA + "[" + ChatColor.GRAY + "Ghost Supporter" + ChatColor.AQUA + "]  ";
    }


}
