package net.mc247.JrMod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.logging.StreamHandler;

import org.bukkit.Server;
import org.junit.Test;

public class JrModTest
{
	private static final String[] PLAYERS = {"Mod", "Steve", "Bob"};

	// Runs the start on the input; gives its output without colour codes.
	private static String run(String input) throws Exception
	{
		ByteArrayOutputStream out = new ByteArrayOutputStream(), log = new ByteArrayOutputStream();
		StreamHandler handler = new StreamHandler(log, new SimpleFormatter());
		// On the root logger, so records from every plugin logger reach it.
		Logger.getLogger("").addHandler(handler);
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(input.getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(PLAYERS);
		System.setOut(stdout);
		// StreamHandler buffers, so without this flush the log text may be empty.
		handler.flush();
		assertTrue(log.toString().matches("(?s).*has been loaded.*has been unloaded.*"));
		// Strips each § and the code character after it, as ChatColor prints them.
		return out.toString("UTF-8").replaceAll("\u00a7.", "");
	}

	private static void assertBroadcast(String out, String message)
	{
		for (String player : PLAYERS)
		{
			assertTrue(out.contains("[" + player + "] [JrMod] " + message + "\n"));
		}
	}

	@Test
	public void jmute() throws Exception
	{
		String out = run("CONSOLE /jmute Bob 30\nMod /jmute Steve 15\nMod /jmute Steve 5\n");
		assertBroadcast(out, "CONSOLE has muted Bob for 30 Minutes!");
		assertBroadcast(out, "Mod has muted Steve for 15 Minutes!");
		// The second mute of Steve is refused to Mod alone, and as the last input it must give the
		// last line printed.
		assertTrue(out.endsWith("[Mod] [JrMod] Steve is already muted!\n"));
	}

	@Test
	public void junmute() throws Exception
	{
		// CONSOLE can unmute Bob only if the second mute took effect, which needs Mod's unmute to
		// have cleared the first.
		String out = run("Mod /jmute Bob 5\nMod /junmute Bob\nMod /jmute Bob 5\nCONSOLE /junmute Bob\n");
		assertBroadcast(out, "Mod has unmuted Bob");
		assertBroadcast(out, "CONSOLE has unmuted Bob");
	}

	@Test
	public void refusedInputs() throws Exception
	{
		String usage = "[Mod] /jmute <player> <5|15|30>\n";
		assertEquals("[Mod] [JrMod] Invalid number of arguments\n" + usage
			+ "[Mod] [JrMod] Invalid number of arguments\n[Mod] /junmute <player>\n[Mod] [JrMod] Alex is not online!\n"
			+ "[Mod] [JrMod] 10 is not a valid mute time!\n" + usage + "[Mod] [JrMod] abc is not a valid mute time!\n" + usage
			+ "[Mod] [JrMod] Steve is not muted!\n",
			run("Mod /jmute Steve\nMod /junmute Steve Bob\nMod /jmute Alex 5\nMod /jmute Steve 10\nMod /jmute Steve abc\nMod /junmute Steve\n"));
	}
}
