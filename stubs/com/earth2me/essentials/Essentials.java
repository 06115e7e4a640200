// Stand-in for Essentials: "mute <player> <N>m" mutes for N minutes; "mute <player>" toggles a mute.
package com.earth2me.essentials;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Treats every command as mute and ignores its name, unlike Essentials, which runs many commands.
 */
public class Essentials extends JavaPlugin
{
	private final Map<Player, User> users = new HashMap<>();

	public User getUser(Player player)
	{
		return users.computeIfAbsent(player, p -> new User());
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
	{
		User user = getUser(getServer().getPlayer(args[0]));
		user.mutedUntil = args.length > 1 ? System.currentTimeMillis() + 60000L * Integer.parseInt(args[1].replace("m", ""))
			: user.isMuted() ? 0 : Long.MAX_VALUE;
		return true;
	}
}
