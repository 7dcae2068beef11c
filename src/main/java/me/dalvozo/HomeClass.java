/*
 * Keeps one static map from home name to location, shared by every player who calls it, and
 * reports each outcome to the given player as a coloured chat message. Adding is capped by
 * maxHomes, which the generator upgrade handler in PlayerListener raises. Moving and teleporting
 * need an existing name. The nether hub and return locations are also held here and read by the
 * portal handler.
 */
package me.dalvozo;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class HomeClass
{
	/**
	 * Keys are compared case-sensitively, so "Base" and "base" are separate homes, while the
	 * reserved word "list" is refused in any case.
	 */
	static Map<String,Location> homes = new HashMap<String, Location>();
	static int maxHomes;
	static Location netherHubLocation;
	static Location netherReturnLocation;
	
	public static void addHome(String homeName,Location homeLocation,Player player)
	{
		// The cap is checked first, so at the limit even a duplicate name or "list" gets the limit
		// message; with maxHomes 3 and 3 homes stored, a fourth is refused.
		if(homes.size()<maxHomes)
		{
			if(!homeName.equalsIgnoreCase("list"))
			{
				if(!homes.containsKey(homeName))
				{
					homes.put(homeName,homeLocation);
					player.sendMessage(ChatColor.GREEN+"Succesfully set the home "+ChatColor.GOLD+homeName+ChatColor.GREEN+"!");
				}else{player.sendMessage(ChatColor.RED+"The home "+ChatColor.GOLD+homeName+ChatColor.RED+" already exist!");}
			}
			else{player.sendMessage(ChatColor.RED+"You may not set a home called 'list' because that's a command (/home list)");}
		}
		else{player.sendMessage(ChatColor.RED+"You may not set more than "+ChatColor.GOLD+maxHomes+ChatColor.RED+" home(s).");}
	}
	
	public static void removeHome(String homeName,Location homeLocation,Player player)
	{
		if(homes.containsKey(homeName))
		{
			homes.remove(homeName);
			player.sendMessage(ChatColor.GREEN+"Succesfully deleted the home "+ChatColor.GOLD+homeName);
		}else{player.sendMessage(ChatColor.RED+"The home "+ChatColor.GOLD+homeName+ChatColor.RED+" doesn't exist!");}
	}
	
	public static void moveHome(String homeName,Location homeLocation,Player player)
	{
		if(homes.containsKey(homeName))
		{
			// put replaces the location under an existing key without changing the map size, so
			// moving never runs into the maxHomes cap.
			homes.put(homeName,homeLocation);
			player.sendMessage(ChatColor.GREEN+"Succesfully moved the home "+ChatColor.GOLD+homeName);
		}else{player.sendMessage(ChatColor.RED+"The home "+ChatColor.GOLD+homeName+ChatColor.RED+" doesn't exist!");}
	}
	
	public static void teleportHome(String homeName,Location homeLocation,Player player)
	{
		if(homes.containsKey(homeName))
		{
			player.teleport(homes.get(homeName));
		}else{player.sendMessage(ChatColor.RED+"The home "+ChatColor.GOLD+homeName+ChatColor.RED+" doesn't exist!");}
	}
	
	public static void getList(Player player)
	{
		// Prints the key set's toString, for example "[base, farm]", in HashMap iteration order.
		player.sendMessage(ChatColor.DARK_GRAY+"Homes: "+ChatColor.WHITE+homes.keySet());
	}

}
