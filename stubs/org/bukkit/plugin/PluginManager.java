// Stand-in for the Bukkit API: finds a loaded plugin by its name.
package org.bukkit.plugin;

import org.bukkit.plugin.java.JavaPlugin;

public interface PluginManager
{
	JavaPlugin getPlugin(String name);
}
