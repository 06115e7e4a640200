// Stand-in for the Bukkit server, and the start: its arguments name the online players. It enables
// Essentials and the plugin of plugin.yml, runs input lines such as "Mod /jmute Steve 15" (CONSOLE
// for the console), then disables the plugins.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server
{
	private final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
	private final Map<String, JavaPlugin> owners = new HashMap<>();
	private final Map<String, String> usages = new HashMap<>();

	public static void main(String[] args) throws Exception
	{
		Server server = Bukkit.server = new Server();
		for (String name : args)
		{
			server.players.put(name, new Player(name));
		}
		server.load(new Yaml().load("{name: Essentials, main: com.earth2me.essentials.Essentials, commands: {mute: {}}}"));
		server.load(new Yaml().load(Server.class.getResourceAsStream("/plugin.yml")));
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine())
		{
			String[] line = in.nextLine().split(" ", 2);
			server.dispatchCommand(line[0].equals("CONSOLE") ? server.getConsoleSender() : server.getPlayer(line[0]), line[1].substring(1));
		}
		server.plugins.values().forEach(JavaPlugin::onDisable);
	}

	@SuppressWarnings("unchecked")
	private void load(Map<String, Object> description) throws Exception
	{
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugins.put((String) description.get("name"), plugin);
		Map<String, Map<String, String>> commands = (Map<String, Map<String, String>>) description.get("commands");
		for (String command : commands.keySet())
		{
			owners.put(command, plugin);
			usages.put(command, commands.get(command).get("usage"));
		}
		plugin.onEnable();
	}

	public PluginManager getPluginManager()
	{
		return plugins::get;
	}

	/**
	 * Exact names only; Bukkit's getPlayer also falls back to a name prefix, ignoring case.
	 */
	public Player getPlayer(String name)
	{
		return players.get(name);
	}

	public CommandSender getConsoleSender()
	{
		return new CommandSender("CONSOLE");
	}

	public void dispatchCommand(CommandSender sender, String line)
	{
		String[] words = line.split(" ");
		if (!owners.get(words[0]).onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length)))
		{
			sender.sendMessage(usages.get(words[0]).replace("<command>", words[0]));
		}
	}

	/**
	 * Reaches the players only and returns nothing; Bukkit's also reaches the console and returns
	 * how many received it.
	 */
	public void broadcastMessage(String message)
	{
		players.values().forEach(player -> player.sendMessage(message));
	}
}
