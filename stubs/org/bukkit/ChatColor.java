// Stand-in for the Bukkit API: the chat colours JrMod uses, printed as their colour codes.
package org.bukkit;

public enum ChatColor
{
	/**
	 * Only three of Bukkit's many colours.
	 */
	AQUA('b'), GOLD('6'), RED('c');

	private final char code;

	ChatColor(char code)
	{
		this.code = code;
	}

	@Override
	public String toString()
	{
		return "\u00a7" + code;
	}
}
