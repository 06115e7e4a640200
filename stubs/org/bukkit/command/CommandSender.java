// Stand-in for the Bukkit API: whoever runs a command, such as the console; its messages print on
// standard output.
package org.bukkit.command;

public class CommandSender
{
	private final String name;

	public CommandSender(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void sendMessage(String message)
	{
		System.out.println("[" + name + "] " + message);
	}
}
