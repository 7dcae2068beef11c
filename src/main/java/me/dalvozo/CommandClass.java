/*
 * Runs the plugin's lifecycle and commands. On enable it registers a listener, starts a repeating
 * task that runs GeneratorClass.runGenerator, and rebuilds the static state of GeneratorClass,
 * ShopClass, HomeClass and MoneyClass from serialized files in the data folder. On disable it
 * flattens that same state into colon- and comma-separated strings and writes each list back, so
 * the string formats built in onDisable and parsed in onEnable must stay in step. onCommand
 * dispatches player commands, checks a permission per action, and changes the shared static fields
 * directly.
 */
package me.dalvozo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class CommandClass extends JavaPlugin{
	
	public void onEnable(){
		new PlayerListener(this);
		
		// The delay is 0 and the period is 2*20 = 40 ticks, which is two seconds at the standard
		// 20 ticks per second. As a sync task it runs on the main server thread, where block
		// changes are allowed.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable()
        {
            public void run()
            {
                GeneratorClass.runGenerator();
            }
        }, 0L, 2*20L);
		
		File dir = getDataFolder();
		if (!dir.exists()){
            // mkdir creates only the last folder of the path. A failure is only logged: later
            // loads then return null, and saves print their exceptions.
            if (!dir.mkdir()){
                System.out.println("Could not create directory for plugin: "+ getDescription().getName());
            }
        }
		
		// This annotation attaches to the generatorData declaration that follows the comments.
		@SuppressWarnings("unchecked")
		
		//LOAD generators
		List<String> generatorData = (List<String>) load(new File(getDataFolder(), "generators.dat"));
		// load returns null when a file is missing or unreadable, so a first start with no files
		// leaves every field at its default.
		if (generatorData != null){
			for (String str: generatorData){
				// The record format is "world,x,y,z:tier". For example, "world,10,64,-3:2" gives a
				// location part and tier 2. The coordinates are whole numbers because onDisable
				// writes block coordinates.
				String[] wordsLT = str.split(":");
				String[] wordsL = wordsLT[0].split(",");
				
				// Bukkit.getWorld returns null when no world of that name is loaded. Such a record is
				// left out, as its location could not be used or saved again.
				World world = Bukkit.getWorld(wordsL[0]);
				if (world == null) continue;
				int x = Integer.parseInt(wordsL[1]);
				int y = Integer.parseInt(wordsL[2]);
				int z = Integer.parseInt(wordsL[3]);
				int Tier = Integer.parseInt(wordsLT[1]);
				
				// Yaw and pitch stay 0, as in a block's getLocation, so the remove command's
				// containsKey lookup on a targeted block matches this key.
				Location location = new Location(world, x, y, z);
				GeneratorClass.generators.put(location, Tier);
			}
		}
		//LOAD shops
		List<String> shopData = (List<String>) load(new File(getDataFolder(), "shops.dat"));
		if (shopData != null){
			for (String str: shopData){
				// The record format is "world,x,y,z:type,material,amount,price,data", for example
				// "world,5,70,5:sell,DIAMOND,1,100,0". The fields are read by position in the
				// order onDisable writes them.
				String[] wordsLV = str.split(":");
				String[] wordsL = wordsLV[0].split(",");
				String[] wordsV = wordsLV[1].split(",");
				
				World world = Bukkit.getWorld(wordsL[0]);
				if (world == null) continue;
				int x = Integer.parseInt(wordsL[1]);
				int y = Integer.parseInt(wordsL[2]);
				int z = Integer.parseInt(wordsL[3]);
				Location location = new Location(world, x, y, z);
				// onDisable writes the Material's enum name, which matchMaterial turns back into
				// the Material.
				Material material = Material.matchMaterial(wordsV[1]);
				int amount = Integer.parseInt(wordsV[2]);
				int price = Integer.parseInt(wordsV[3]);
				short dataValue = Short.parseShort(wordsV[4]);
				
				// All five shop maps share the same Location key. onDisable walks shopsSell_Buy's
				// keys and reads the other four maps by that key, so they are filled together.
				ShopClass.shopsSell_Buy.put(location, wordsV[0]);
				ShopClass.shopsMaterials.put(location, material);

				ShopClass.shopsAmount.put(location, amount);

				ShopClass.shopsPrice.put(location, price);
				ShopClass.shopsDataValues.put(location, dataValue);
			}
		}
		//LOAD homes
		List<String> homeData = (List<String>) load(new File(getDataFolder(), "homes.dat"));
		if (homeData != null){
			for (String str: homeData){
				// The record format is "name:world,x,y,z,yaw,pitch". It is split at the last ':', so
				// a name may hold ':' or ','.
				String[] wordsNL = str.split(":(?=[^:]*$)");
				String[] wordsL = wordsNL[1].split(",");
				
				World world = Bukkit.getWorld(wordsL[0]);
				if (world == null) continue;
				double x = Double.parseDouble(wordsL[1]);
				double y = Double.parseDouble(wordsL[2]);
				double z = Double.parseDouble(wordsL[3]);
				float yaw = Float.parseFloat(wordsL[4]);
				float pitch = Float.parseFloat(wordsL[5]);
				// For "my:base:world,1.5,64.0,-2.5,90.0,0.0", the name is "my:base" and wordsL
				// holds the six location parts.
				String name = wordsNL[0];
				
				// Homes keep fractional coordinates and facing, unlike generators and shops, which
				// keep only block coordinates.
				Location location = new Location(world, x, y, z, yaw, pitch);
				HomeClass.homes.put(name, location);
			}
		}
		//LOAD nether
		List<String> netherData = (List<String>) load(new File(getDataFolder(), "nether.dat"));
		if (netherData != null){
			for (String str: netherData){
				// A nether record is two full locations, "hub:return", each written as
				// world,x,y,z,yaw,pitch.
				String[] wordsL1L2 = str.split(":");
				String[] wordsL1 = wordsL1L2[0].split(",");
				String[] wordsL2 = wordsL1L2[1].split(",");
				
				//location 1
				World world = Bukkit.getWorld(wordsL1[0]);
				if (world == null) continue;
				double x = Double.parseDouble(wordsL1[1]);
				double y = Double.parseDouble(wordsL1[2]);
				double z = Double.parseDouble(wordsL1[3]);
				float yaw = Float.parseFloat(wordsL1[4]);
				float pitch = Float.parseFloat(wordsL1[5]);
				
				Location location1 = new Location(world, x, y, z, yaw, pitch);
				
				//location 2
				world = Bukkit.getWorld(wordsL2[0]);
				// If the second world is not loaded, the whole record is skipped and neither
				// nether field changes.
				if (world == null) continue;
				x = Double.parseDouble(wordsL2[1]);
				y = Double.parseDouble(wordsL2[2]);
				z = Double.parseDouble(wordsL2[3]);
				yaw = Float.parseFloat(wordsL2[4]);
				pitch = Float.parseFloat(wordsL2[5]);
				
				Location location2 = new Location(world, x, y, z, yaw, pitch);
				
				// Each record overwrites both fields, so the last record read wins. onDisable
				// writes at most one record.
				HomeClass.netherHubLocation = location1;
				HomeClass.netherReturnLocation = location2;
				
			}
		}
		//LOAD ShopLocation
		List<String> shopLocationData = (List<String>) load(new File(getDataFolder(), "shopLocation.dat"));
		if (shopLocationData != null){
			for (String str: shopLocationData){
				// This record has no ':' part; it is a single location with facing.
				String[] wordsL = str.split(",");
				
				World w = Bukkit.getWorld(wordsL[0]);
				if (w == null) continue;
				double x = Double.parseDouble(wordsL[1]);
				double y = Double.parseDouble(wordsL[2]);
				double z = Double.parseDouble(wordsL[3]);
				float yaw = Float.parseFloat(wordsL[4]);
				float pitch = Float.parseFloat(wordsL[5]);
				
				Location location = new Location(w, x, y, z, yaw, pitch);
				
				// As with the nether fields, a later record overwrites an earlier one.
				ShopClass.shopLocation = location;
			}
		}
		
		//LOAD save data
		Map<String, Integer> saveData = (HashMap<String, Integer>) load(new File(getDataFolder(), "save.dat"));
		// onDisable always writes both keys together, so a save.dat that loads holds "money" and
		// "maxHomes".
		if (saveData != null){
			MoneyClass.money = saveData.get("money");
			HomeClass.maxHomes = saveData.get("maxHomes");
		}
		
		// Add generator prices
		GeneratorClass.addGeneratorPrices();
		
		// Add generator blocks
		GeneratorClass.addGeneratorBlocks();
	}
	
	/**
	 * Creates the file if it is absent, then writes one serialized object, replacing any earlier
	 * content. Any exception is printed and swallowed, so the caller carries on with the next
	 * file.
	 */
	public void save(Object o, File f){
		try {
			if (!f.exists()){
				f.createNewFile();
			}
			ObjectOutputStream oos = new ObjectOutputStream(new FileOutputStream(f));
			oos.writeObject(o);
			oos.flush();
			oos.close();
		} catch (Exception e){
			e.printStackTrace();
		}
	}
	
	/**
	 * Any failure, such as a missing file, a corrupt stream or an unknown class, yields null,
	 * which onEnable treats as "no data".
	 */
	public Object load(File f){
		try {
			ObjectInputStream ois = new ObjectInputStream(new FileInputStream(f));
			Object result = ois.readObject();
			ois.close();
			return result;
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Writes the string formats that onEnable parses. onEnable keeps only locations in loaded
	 * worlds, and each one's world must still be loaded, or getWorld().getName() throws.
	 */
	public void onDisable(){
		//SAVE generators
		List<String> generatorData = new ArrayList<String>();
		// Each generator is written as "world,x,y,z:tier" with integer block coordinates, the form
		// onEnable splits at ':' and ','.
		for (Location l: GeneratorClass.generators.keySet()){
			String w = l.getWorld().getName();
			int x = l.getBlockX();
			int y = l.getBlockY();
			int z = l.getBlockZ();
			generatorData.add(w + "," + x + "," + y + "," + z + ":" + GeneratorClass.generators.get(l));
		}
		//SAVE shops
		List<String> shopData = new ArrayList<String>();
		for (Location l: ShopClass.shopsSell_Buy.keySet()){
			String w = l.getWorld().getName();
			int x = l.getBlockX();
			int y = l.getBlockY();
			int z = l.getBlockZ();
			// The value fields follow the order onEnable reads them: type, material, amount,
			// price, data value.
			shopData.add(w + "," + x + "," + y + "," + z + ":" + ShopClass.shopsSell_Buy.get(l) + "," + ShopClass.shopsMaterials.get(l) + "," + ShopClass.shopsAmount.get(l) + "," + ShopClass.shopsPrice.get(l) + "," + ShopClass.shopsDataValues.get(l));
		}
		//SAVE homes
		List<String> homeData = new ArrayList<String>();
		for (String name: HomeClass.homes.keySet()){
			Location l = HomeClass.homes.get(name);
			String w = l.getWorld().getName();
			double x = l.getX();
			double y = l.getY();
			double z = l.getZ();
			float yaw = l.getYaw();
			float pitch = l.getPitch();
			
			// The name comes first and the location last, so the loader's split at the last ':'
			// still recovers names that contain ':'.
			homeData.add(name + ":" + w + "," + x + "," + y + "," + z + "," + yaw + "," + pitch);
		}
		//SAVE nether
		List<String> netherData = new ArrayList<String>();
		// The record is written only when both locations are set, because the loader needs both
		// halves of the line.
		if (HomeClass.netherHubLocation != null && HomeClass.netherReturnLocation != null){
			Location l1 = HomeClass.netherHubLocation;
			Location l2 = HomeClass.netherReturnLocation;
			
			String w1 = l1.getWorld().getName();
			double x1 = l1.getX();
			double y1 = l1.getY();
			double z1 = l1.getZ();
			float yaw1 = l1.getYaw();
			float pitch1 = l1.getPitch();
			
			String w2 = l2.getWorld().getName();
			double x2 = l2.getX();
			double y2 = l2.getY();
			double z2 = l2.getZ();
			float yaw2 = l2.getYaw();
			float pitch2 = l2.getPitch();
			
			netherData.add(w1 + "," + x1 + "," + y1 + "," + z1 + "," + yaw1 + "," + pitch1 + ":" + w2 + "," + x2 + "," + y2 + "," + z2 + "," + yaw2 + "," + pitch2);
		}
		//SAVE ShopLocation
		List<String> shopLocationData = new ArrayList<String>();
		if (ShopClass.shopLocation != null){
			Location l = ShopClass.shopLocation;
			
			String w = l.getWorld().getName();
			double x = l.getX();
			double y = l.getY();
			double z = l.getZ();
			float yaw = l.getYaw();
			float pitch = l.getPitch();
			
			shopLocationData.add(w + "," + x + "," + y + "," + z + "," + yaw + "," + pitch);
		}
		
		//save generator data
		save(generatorData, new File(getDataFolder(), "generators.dat"));
		//save shop data
		save(shopData, new File(getDataFolder(), "shops.dat"));
		//save home data
		save(homeData, new File(getDataFolder(), "homes.dat"));
		//save nether data
		save(netherData, new File(getDataFolder(), "nether.dat"));
		//save shop location data
		save(shopLocationData, new File(getDataFolder(), "shopLocation.dat"));
		// save to file
		Map<String, Integer> saveData = new HashMap<String, Integer>();
		// The values are autoboxed into the map that onEnable reads back by these same keys.
		saveData.put("money", MoneyClass.money);
		saveData.put("maxHomes", HomeClass.maxHomes);
		save(saveData, new File(getDataFolder(), "save.dat"));
	}
	
	@SuppressWarnings("deprecation")
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Only players are handled. Other senders fall through to the final return false.
		if (cmd.getName().equalsIgnoreCase("generator") && sender instanceof Player){
			Player player = (Player) sender;
			
			switch(args.length){
			case 1:
				if (args[0].equalsIgnoreCase("add")){
					if (player.hasPermission("lsb.generator.add")){
						// With a null set, only air counts as see-through. The lookup reaches at
						// most 50 blocks. A new generator starts at tier 0.
						Location generatorLocation = player.getTargetBlock(null, 50).getLocation();
						GeneratorClass.addGenerator(generatorLocation, 0);
					} else {
						player.sendMessage(ChatColor.RED + "You don't have permission to execute this command!");
					}
				}
				if (args[0].equalsIgnoreCase("remove")){
					if (player.hasPermission("lsb.generator.remove")){
						// Wall signs count as see-through so that aiming at a generator's sign
						// reaches the generator block behind it.
						HashSet<Material> transparents = new HashSet<Material>();
						transparents.add(Material.WALL_SIGN);
						transparents.add(Material.AIR);
					
						Location generatorLocation = player.getTargetBlock(transparents, 50).getLocation();
						
						// Both this key and the stored keys come from block locations with zero
						// yaw and pitch, so equals matches them.
						if (GeneratorClass.generators.containsKey(generatorLocation)){
							// The map entry is removed first, and then the three blocks of the
							// layout are cleared: the generator, the cobblestone spot above it,
							// and the sign to its north.
							GeneratorClass.removeGenerator(generatorLocation);
							generatorLocation.getBlock().setType(Material.AIR);
							generatorLocation.getBlock().getRelative(BlockFace.UP).setType(Material.AIR);
							generatorLocation.getBlock().getRelative(BlockFace.NORTH).setType(Material.AIR);
						} else {
							player.sendMessage(ChatColor.RED + "That's not a generator!");
						}
					} else {
						player.sendMessage(ChatColor.RED + "You don't have permission to execute this command!");
					}
				}
				if (args[0].equalsIgnoreCase("list")){
					// Without this permission nothing is sent, and the case still returns true.
					if (player.hasPermission("lsb.generator.list")){
						player.sendMessage(ChatColor.DARK_GRAY + "Generators:");
						for (Location l: GeneratorClass.generators.keySet()){
							int x = l.getBlockX();
							int y = l.getBlockY();
							int z = l.getBlockZ();
							player.sendMessage("Location: x= " + x + ", y= " + y + ", z= " + z);
						}
						return true;
					}
				}
				// A single word other than add, remove or list returns with no message.
				return true;
			default:
				player.sendMessage(ChatColor.RED + "Usage: /generator <add;remove;list>");
				return true;
			}
		}
		if (cmd.getName().equalsIgnoreCase("money") && sender instanceof Player){
			Player player = (Player) sender;
			
			switch(args.length){
			case 0:
				if (player.hasPermission("lsb.money")){
					int money = MoneyClass.getMoney();
					// The German locale groups thousands with dots, so 1234567 is shown as
					// "1.234.567".
					NumberFormat formatter = NumberFormat.getNumberInstance(Locale.GERMAN);
					player.sendMessage(ChatColor.YELLOW + "Your currently have:" + ChatColor.RED + " $" + formatter.format(money));
					return true;
				} else {
					// Without permission, the denial and then the usage line are both sent.
					player.sendMessage(ChatColor.RED + "You don't have permission to execute this command!");
				}
				player.sendMessage(ChatColor.RED + "Usage: /money <add;remove;set> <amount> OR /money");
				return true;
			case 2:
				if (args[0].equalsIgnoreCase("add")){
					if (player.hasPermission("lsb.money.add")){
						try {
							// parseInt throws NumberFormatException for non-numeric text and for
							// values outside the int range. Both cases are reported as "Invalid
							// number!".
							MoneyClass.addMoney(Integer.parseInt(args[1]));
							// The confirmation echoes the argument as the player typed it, not the
							// parsed value.
							player.sendMessage(ChatColor.RED + "$" + args[1] + ChatColor.YELLOW  + " has been added to your account!");
						} catch (NumberFormatException e){
							player.sendMessage(ChatColor.RED + "Invalid number!");
						}
					} else {
						player.sendMessage(ChatColor.RED + "You don't have permission to execute this command!");
					}
				}
				if (args[0].equalsIgnoreCase("remove")){
					if (player.hasPermission("lsb.money.remove")){
						try {
							MoneyClass.removeMoney(Integer.parseInt(args[1]));
							player.sendMessage(ChatColor.RED + "$" + args[1] + ChatColor.YELLOW  + " has been removed from your account!");
						} catch (NumberFormatException e){
							player.sendMessage(ChatColor.RED + "Invalid number!");
						}
					} else {
						player.sendMessage(ChatColor.RED + "You don't have permission to execute this command!");
					}
				}
				if (args[0].equalsIgnoreCase("set")){
					if (player.hasPermission("lsb.money.set")){
						try {
							MoneyClass.setMoney(Integer.parseInt(args[1]));
							player.sendMessage(ChatColor.YELLOW  + "Your money has been set to: " + ChatColor.RED + "$" + args[1]);
						} catch (NumberFormatException e){
							player.sendMessage(ChatColor.RED + "Invalid number!");
						}
					} else {
						player.sendMessage(ChatColor.RED + "You don't have permission to execute this command!");
					}
				}
				// An unknown subcommand gets the usage line; a known one has already replied
				// above.
				if (!args[0].equalsIgnoreCase("add") && !args[0].equalsIgnoreCase("remove") && !args[0].equalsIgnoreCase("set")){
					player.sendMessage(ChatColor.RED + "Usage: /money <add;remove;set> <amount> OR /money");
				}
				return true;
			default:
				// Every argument count other than 0 and 2 reaches this branch and gets the usage
				// line.
				if (args.length == 0 || args.length == 2){
					break;
				} else {
					player.sendMessage(ChatColor.RED + "Usage: /money <add;remove;set> <amount> OR /money");
					return true;
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("home") && sender instanceof Player){
			Player player = (Player) sender;
			
			switch (args.length){
			case 1:
				if (player.hasPermission("lsb.home")){
					// The word "list" is always read as the listing request, so this command never
					// teleports to a home with that name.
					if (args[0].equalsIgnoreCase("list")) HomeClass.getList(player);
					else HomeClass.teleportHome(args[0], player.getLocation(), player);
				} else {
					player.sendMessage(ChatColor.RED + "You don't have permision to execute this command!");
				}
				return true;
			case 2:
				if (args[0].equalsIgnoreCase("set")){
					if (player.hasPermission("lsb.home.set")){
						// The player's current position, including facing, becomes the home
						// location.
						HomeClass.addHome(args[1], player.getLocation(), player);
					} else {
						player.sendMessage(ChatColor.RED + "You don't have permision to execute this command!");
					}
				}
				if (args[0].equalsIgnoreCase("delete")){
					if (player.hasPermission("lsb.home.delete")){
						HomeClass.removeHome(args[1], player.getLocation(), player);
					} else {
						player.sendMessage(ChatColor.RED + "You don't have permision to execute this command!");
					}
				}
				if (args[0].equalsIgnoreCase("move")){
					if (player.hasPermission("lsb.home.move")){
						HomeClass.moveHome(args[1], player.getLocation(), player);
					} else {
						player.sendMessage(ChatColor.RED + "You don't have permision to execute this command!");
					}
				}
				if (!args[0].equalsIgnoreCase("set") && !args[0].equalsIgnoreCase("delete") && !args[0].equalsIgnoreCase("move")){
					player.sendMessage(ChatColor.RED + "Usage: /home <set;delete;move;list>");
				}
				return true;
			default:
				// Argument counts other than 1 and 2 reach this branch and get the usage line.
				if (args.length == 1 || args.length == 2){
					break;
				} else {
					player.sendMessage(ChatColor.RED + "Usage: /home <set;delete;move;list>");
					return true;
				}
			}
		}
		if (cmd.getName().equalsIgnoreCase("shop") && sender instanceof Player){
			Player player = (Player) sender;
			
			if (player.hasPermission("lsb.shop.tp")){
				// Until /setshop has run or shopLocation.dat has loaded, the command does nothing
				// and sends no message.
				if (ShopClass.shopLocation != null){
					player.teleport(ShopClass.shopLocation);
				}
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permision to execute this command!");
			}
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("setshop") && sender instanceof Player){
			Player player = (Player) sender;
			
			if (player.hasPermission("lsb.shop.set")){
				// The shop location is stored with exact position and facing, and it is saved in
				// shopLocation.dat on disable.
				ShopClass.shopLocation = player.getLocation();
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permision to execute this command!");
			}
			return true;
		}
		if (cmd.getName().equalsIgnoreCase("setnetherhub") && sender instanceof Player){
			Player player = (Player) sender;
			
			// Both nether commands share the lsb.netherhub permission. Without it, the code falls
			// through to return false.
			if (player.hasPermission("lsb.netherhub")){
				HomeClass.netherHubLocation = player.getLocation();
				player.sendMessage(ChatColor.GREEN + "Succesfully set the NetherHub position!");
				return true;
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permision to execute this command!");
			}
		}
		if (cmd.getName().equalsIgnoreCase("setnetherreturn") && sender instanceof Player){
			Player player = (Player) sender;
			
			if (player.hasPermission("lsb.netherhub")){
				HomeClass.netherReturnLocation = player.getLocation();
				player.sendMessage(ChatColor.GREEN + "Succesfully set the NetherReturn position!");
				return true;
			} else {
				player.sendMessage(ChatColor.RED + "You don't have permision to execute this command!");
			}
		}
		// false is returned for unmatched commands, for non-player senders, and for denied nether
		// commands. Bukkit then shows the command's usage text.
		return false;
	}
}
