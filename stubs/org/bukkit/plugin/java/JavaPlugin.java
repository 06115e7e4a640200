// Stand-in for the Bukkit API: the base of a plugin that the stand-in server loads.
package org.bukkit.plugin.java;

import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin
{
	public Server getServer()
	{
		return Bukkit.getServer();
	}

	/**
	 * A logger named after the class; Bukkit's plugin logger prefixes the plugin name.
	 */
	public Logger getLogger()
	{
		return Logger.getLogger(getClass().getSimpleName());
	}

	public void onEnable()
	{
	}

	public void onDisable()
	{
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		return false;
	}
}
