// Stand-in for the Bukkit API, not the real one: only what the Ghost plugin and the stand-in server call.
package org.bukkit.plugin;

public interface Plugin {

    String getName();
}
