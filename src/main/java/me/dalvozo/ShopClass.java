/*
 * Stores each shop sign's settings in five parallel static maps keyed by the sign's block
 * location. The sign-creation handler fills them and the interact handler reads them. addShop
 * writes all five and removeShop clears all five, so the key sets stay equal; adding again at the
 * same location overwrites every value.
 */
package me.dalvozo;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;

public class ShopClass
{
	static Map<Location,String> shopsSell_Buy = new HashMap<Location,String>();
	static Map<Location,Material> shopsMaterials = new HashMap<Location,Material>();
	static Map<Location,Integer> shopsAmount = new HashMap<Location,Integer>();
	static Map<Location,Integer> shopsPrice = new HashMap<Location,Integer>();
	static Map<Location,Short> shopsDataValues = new HashMap<Location,Short>();
	static Location shopLocation;
	
	/**
	 * No checks are made here: the caller must already have parsed the material, data value,
	 * amount and price.
	 */
	public static void addShop(Location shopLocation,String buySell,Material shopItem,int amount,int price,short dataValue,Player player)
	{
		shopsSell_Buy.put(shopLocation,buySell);
		shopsMaterials.put(shopLocation, shopItem);
		shopsAmount.put(shopLocation, amount);
		shopsPrice.put(shopLocation, price);
		shopsDataValues.put(shopLocation, dataValue);
		player.sendMessage(ChatColor.GREEN+"Succesfully made a shop!");
	}
	
	/**
	 * Removing a location that holds no shop changes nothing but still sends the success message.
	 */
	public static void removeShop(Location shopLocation,Player player)
	{
		shopsSell_Buy.remove(shopLocation);
		shopsMaterials.remove(shopLocation);
		shopsAmount.remove(shopLocation);
		shopsPrice.remove(shopLocation);
		shopsDataValues.remove(shopLocation);
		player.sendMessage(ChatColor.RED+"Succesfully removed the shop!");
	}
}
