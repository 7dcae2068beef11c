/*
 * Holds the generator state: a map from each generator block's location to its tier, plus fixed
 * tier tables of block type and upgrade price that CommandClass.onEnable fills. addGenerator
 * records a generator and builds its block and sign. runGenerator, called every two seconds by the
 * plugin's task, fills the air block above each generator with cobblestone.
 */
package me.dalvozo;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;

public class GeneratorClass {

	static Map<Location, Integer> generators = new HashMap<Location, Integer>();
	static Map<Integer, Integer> generatorPrices = new HashMap<Integer, Integer>();
	static Map<Integer, Material> generatorBlocks = new HashMap<Integer, Material>();
	static Map<Integer, Integer> generatorHomes = new HashMap<Integer, Integer>();
	static Map<Integer, Integer> generatorSpeed = new HashMap<Integer, Integer>();
	
	public static void addGeneratorPrices(){
		// Key n is the price of reaching tier n. Tier 0 has no price, and at tier 7 the lookup for
		// tier 8 finds no entry.
		generatorPrices.put(1, 1000);
		generatorPrices.put(2, 5000);
		generatorPrices.put(3, 10000);
		generatorPrices.put(4, 50000);
		generatorPrices.put(5, 100000);
		generatorPrices.put(6, 500000);
		generatorPrices.put(7, 1000000);
	}
	
	public static void addGeneratorBlocks(){
		generatorBlocks.put(0, Material.BEDROCK);
		generatorBlocks.put(1, Material.COAL_BLOCK);
		generatorBlocks.put(2, Material.IRON_BLOCK);
		generatorBlocks.put(3, Material.REDSTONE_BLOCK);
		generatorBlocks.put(4, Material.LAPIS_BLOCK);
		generatorBlocks.put(5, Material.GOLD_BLOCK);
		generatorBlocks.put(6, Material.DIAMOND_BLOCK);
		generatorBlocks.put(7, Material.EMERALD_BLOCK);
	}
	
	@SuppressWarnings("deprecation")
	public static void addGenerator(Location location, int Tier){
		// put replaces the tier of a generator already at this location.
		generators.put(location, Tier);
		
		Material material = generatorBlocks.get(Tier);
		
		//generator
		location.getBlock().setType(material);
		//sign
		location.getBlock().getRelative(BlockFace.NORTH).setType(Material.WALL_SIGN);
		// The block is set to a wall sign before getState, so the state can be cast to Sign.
		Sign sign = (Sign) location.getBlock().getRelative(BlockFace.NORTH).getState();
		sign.setLine(0, ChatColor.GOLD + "Lucky Generator");
		sign.setLine(1, "Tier: " + generators.get(location));
		sign.setLine(2, "Upgrade price:");
		// The price shown is for the next tier. At tier 0 this reads generatorPrices.get(1), which
		// is 1000.
		sign.setLine(3, "" + generatorPrices.get(generators.get(location)+1));
		sign.update();
	}
	
	public static void removeGenerator(Location location){
		// The size is checked before removal, so a size of 1 means the last generator is going.
		// That resets the home limit to 1 and clears every home.
		if (generators.size() == 1){
			HomeClass.maxHomes = 1;
			HomeClass.homes.clear();
		}
		generators.remove(location);
	}
	
	public static void runGenerator(){
		for (Location l: generators.keySet()){
			int x = l.getBlockX();
			int y = l.getBlockY() + 1;
			int z = l.getBlockZ();
			
			Location cobbleLocation = new Location(l.getWorld(), x, y, z);
			
			// Only air is replaced, so each generator keeps at most one cobblestone above it until
			// that block is mined.
			if (cobbleLocation.getBlock().getType() == Material.AIR){
				cobbleLocation.getBlock().setType(Material.COBBLESTONE);
				l.getWorld().playSound(l, Sound.BLOCK_STONE_PLACE, 1.0F, 1.0F);
			}
		}
	}
}
