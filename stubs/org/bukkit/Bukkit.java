// Stand-in for the Bukkit API: holds the server that the stand-in server's main starts.
package org.bukkit;

public class Bukkit
{
	static Server server;

	public static Server getServer()
	{
		return server;
	}
}
