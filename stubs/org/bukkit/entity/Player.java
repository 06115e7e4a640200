// Stand-in for the Bukkit API: an online player, whose messages print on standard output.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender
{
	private final String name;

	public Player(String name)
	{
		this.name = name;
	}

	public Server getServer()
	{
		return Bukkit.getServer();
	}

	@Override
	public String getName()
	{
		return name;
	}

	@Override
	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}
}
