// Stand-in for the Bukkit API, not the real one: only what the Ghost plugin and the stand-in server call.
package org.bukkit;

public enum ChatColor {
    AQUA('b'), BLUE('9'), DARK_AQUA('3'), DARK_GRAY('8'), DARK_PURPLE('5'), DARK_RED('4'), GOLD('6'), GRAY('7'),
    GREEN('a'), RED('c'), STRIKETHROUGH('m'), RESET('r');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code;
    }
}
