/*
 * Lets a command sender mute an online player for 5, 15 or 30 minutes, or unmute them, through the
 * Essentials plugin. onCommand routes by command name to one handler per command. Each handler
 * validates the arguments and the target's current mute state, then runs a "mute" command as the
 * console. It then reads the Essentials mute flag again to decide between a server-wide broadcast
 * and a failure message to the sender.
 */
package net.mc247.JrMod;

import com.earth2me.essentials.Essentials;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class JrMod extends JavaPlugin{
	
	@Override
    public void onEnable() 
    {
        getLogger().info("JrMod has been loaded.");
    }
 
    @Override
    public void onDisable() 
    {
    	getLogger().info("JrMod has been unloaded.");
    }
    
    /**
     * Command names are compared case-insensitively; any other command routed to this plugin falls
     * through to false.
     */
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args)
    {
        //Mod mute command
    	if (cmd.getName().equalsIgnoreCase("jmute")) 
    	{
    		return cmdJmute(sender, cmd, label, args);
    	}
    	
    	//Mod unmute command
        if (cmd.getName().equalsIgnoreCase("junmute")) 
        {
            return cmdJunmute(sender, cmd, label, args);
        }
        
        // In Bukkit, returning false makes the server show the command's usage text, so handlers
        // return false only for bad arguments.
        return false;
    }
    
    //Mod mute command
    private boolean cmdJmute(CommandSender sender, Command cmd, String label, String[] args) 
    {
    	//Only allows 2 arguments
	    if(args.length != 2)
	    {
	    	sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.AQUA + "Invalid number of arguments");
	    	// False here, unlike the offline or already-muted cases, so Bukkit also shows usage.
	    	return false;
	    }
	    
	    // Essentials is looked up by name on every call rather than kept in a field.
	    Essentials ess = (Essentials)Bukkit.getServer().getPluginManager().getPlugin("Essentials");
	    Player target = getServer().getPlayer(args[0]);
	    
	    //Checks to see if target is online
	    if(target == null)
	    {
	    	sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + args[0] + ChatColor.AQUA + " is not online!");
	    	return true;
	    }
	    
	    //Non-numeric times are treated as invalid
	    int time;
	    try
	    {
	    	// The parsed number is used only for validation; later steps reuse the raw args[1]
	    	// string, so "05" passes as 5 but is sent on as "05m".
	    	time = Integer.parseInt(args[1]);
	    } catch (NumberFormatException e)
	    {
	    	// -1 is never one of the allowed times, so text such as "abc" fails the check below.
	    	time = -1;
	    }
	    
	    //Checks to see if time is one of the 3 given options
	    if (!(time == 5) & !(time == 15) & !(time == 30))
	    {
	    	sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + args[1] + ChatColor.AQUA + " is not a valid mute time!");
	    	return false;
	    }
	    
	    //Checks to see if the target is already muted
	    if (ess.getUser(target).isMuted())
	    {
	    	sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + target.getName() + ChatColor.AQUA + " is already muted!");
	    	return true;
	    }
    
	    //Runs console mute command
	    getServer().dispatchCommand(getServer().getConsoleSender(), "mute " + args[0] + " " + args[1] + "m");
	    
	    //Sends broadcast message
	    if (ess.getUser(target).isMuted())
	    {
	    	// The mute flag is read again after dispatch, so the broadcast only goes out if the
	    	// console command actually took effect.
	    	Bukkit.getServer().broadcastMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + sender.getName() + ChatColor.AQUA + " has muted " + ChatColor.GOLD + target.getName() + ChatColor.AQUA + " for " + ChatColor.GOLD + args[1] + ChatColor.AQUA + " Minutes!");
	    } else
	    {
	    	sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + target.getName() + ChatColor.AQUA + " was unable to be muted!");
	    }
	    
	    return true;
    }
    
    //Mod unmute command
    private boolean cmdJunmute(CommandSender sender, Command cmd, String label, String[] args) 
    {    	
    	//Only allows one argument
	    if(args.length != 1)
	    {
	    	sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.AQUA + "Invalid number of arguments");
	    	return false;
	    }
	    
	    Essentials ess = (Essentials)Bukkit.getServer().getPluginManager().getPlugin("Essentials");
	    Player target = getServer().getPlayer(args[0]);
	    
	    //Checks to see if target is online
	    if(target == null)
	    {
	    	sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + args[0] + ChatColor.AQUA + " is not online!");
	    	return true;
	    }
	    
	    //Checks to see if target is muted
	    if (!ess.getUser(target).isMuted())
	    {
	    	sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + target.getName() + ChatColor.AQUA + " is not muted!");
	    	return true;
	    }
		    
	    //Runs unmute command
	    getServer().dispatchCommand(getServer().getConsoleSender(), "mute " + args[0]);
	    
	    //Sends broadcast message
	    if (!ess.getUser(target).isMuted())
	    {
	    	// Broadcast reaches every player, while the failure branch only tells the sender.
	    	Bukkit.getServer().broadcastMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + sender.getName() + ChatColor.AQUA + " has unmuted " + ChatColor.GOLD + target.getName());
	    } else
	    {
	    	sender.sendMessage(ChatColor.RED + "[JrMod] " + ChatColor.GOLD + target.getName() + ChatColor.AQUA + " was unable to be unmuted!");
	    }
	    
	    // True once the arguments were valid, whether or not the unmute took effect.
	    return true;
    }
}
