/*
 * Handles the game events behind the generator, shop, portal and join features, reading and
 * writing static state in GeneratorClass, ShopClass, MoneyClass and HomeClass. A generator is the
 * block at a stored location; its sign sits one block north of it and its minable block one block
 * above. Right-clicking that sign buys the next tier, and right-clicking a registered shop sign
 * buys or sells. Breaking the block above a generator may roll a lucky item, and placing bedrock
 * registers a new tier-1 generator. The constructor registers the listener, so creating one
 * instance is enough to activate it.
 */
package me.dalvozo;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Sign;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;

public class PlayerListener implements Listener
{
	/**
	 * Registration happens here, so every instance constructed adds its own set of handlers.
	 */
	public PlayerListener(CommandClass plugin)
	{
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent event)
	{
		Player player = event.getPlayer();
		// Only right-clicks on a block go on, which also means getClickedBlock returns a block for
		// the checks below.
		if(event.getAction()!=Action.RIGHT_CLICK_BLOCK){return;}
		if(event.getClickedBlock().getState() instanceof Sign)
		{
			for(Location signLocation:GeneratorClass.generators.keySet())
			{
				if(event.getClickedBlock().getLocation().equals(signLocation.getBlock().getRelative(BlockFace.NORTH).getLocation()))
				{
					// Tier 7 is the top, so a click on a tier-7 sign does nothing and sends no
					// message.
					if(GeneratorClass.generators.get(signLocation)!=7)
					{
						// The price is looked up under the next tier, so at tier 2 the cost is
						// generatorPrices.get(3). The purchase goes through only if the balance
						// stays at zero or above.
						if(MoneyClass.money-GeneratorClass.generatorPrices.get(GeneratorClass.generators.get(signLocation)+1)>=0)
						{
							MoneyClass.money -= GeneratorClass.generatorPrices.get(GeneratorClass.generators.get(signLocation)+1);
							// The tier is raised before the block type is read, so generatorBlocks
							// is looked up under the new tier.
							GeneratorClass.generators.put(signLocation,(GeneratorClass.generators.get(signLocation))+1);
							Material m = GeneratorClass.generatorBlocks.get(GeneratorClass.generators.get(signLocation));
							signLocation.getBlock().setType(m);
							// From tier 2 upward maxHomes becomes the tier itself, so reaching
							// tier 3 allows 3 homes; a tier of 1 leaves the limit unchanged.
							if(GeneratorClass.generators.get(signLocation)>1)
							{
								HomeClass.maxHomes=GeneratorClass.generators.get(signLocation);
							}
							player.sendMessage(ChatColor.GREEN+"You succesfully upgraded the generator to tier "+ChatColor.GOLD+GeneratorClass.generators.get(signLocation));
							if(GeneratorClass.generators.get(signLocation)>1){player.sendMessage(ChatColor.GOLD+"You can now set "+ChatColor.YELLOW+HomeClass.maxHomes+ChatColor.GOLD+" homes!");}
							Firework firework = (Firework)signLocation.getWorld().spawnEntity(signLocation.getBlock().getRelative(BlockFace.NORTH).getLocation(), EntityType.FIREWORK);
							FireworkMeta firework_meta = firework.getFireworkMeta();
							firework_meta.addEffect(FireworkEffect.builder().flicker(false).trail(true).with(FireworkEffect.Type.BALL).withColor(Color.LIME).withColor(Color.BLUE).build());
							// Power 0 gives the firework the shortest flight, so it bursts close
							// to the sign.
							firework_meta.setPower(0);
							firework.setFireworkMeta(firework_meta);
							signLocation.getWorld().playSound(signLocation, Sound.ENTITY_FIREWORK_LAUNCH, 1, 1);
							signLocation.getWorld().playSound(signLocation, Sound.ENTITY_FIREWORK_LARGE_BLAST, 1, 1);			
							// The sign is rewritten to show the new tier and the price of the next
							// one. At tier 7 there is no next price, so a red dash is shown.
							Sign sign = (Sign)signLocation.getBlock().getRelative(BlockFace.NORTH).getState();
							sign.setLine(0,ChatColor.GOLD+"Lucky Generator");
							sign.setLine(1,"Tier: "+GeneratorClass.generators.get(signLocation));
							sign.setLine(2,"Upgrade price:");
							if(GeneratorClass.generators.get(signLocation)!=7){sign.setLine(3,""+GeneratorClass.generatorPrices.get(GeneratorClass.generators.get(signLocation)+1));}
							else{sign.setLine(3,ChatColor.RED+"-");}
							sign.update();
						}
						else{player.sendMessage(ChatColor.RED+"You don't have enough money!");}
					}
				}
			}
			// Shops are keyed by the sign block's own location, unlike generators, whose key is
			// the block behind the sign.
			for(Location signLocation:ShopClass.shopsSell_Buy.keySet())
			{
				if(event.getClickedBlock().getLocation().equals(signLocation))
				{
					if(player.hasPermission("lsb.shop.use"))
					{
						// A buy takes the price from the balance and hands over one stack of the
						// stored amount, material and data value.
						if(ShopClass.shopsSell_Buy.get(signLocation).equalsIgnoreCase("buy"))
						{
							if(MoneyClass.money-ShopClass.shopsPrice.get(signLocation)>=0)
							{
								MoneyClass.money -= ShopClass.shopsPrice.get(signLocation);
								player.getInventory().addItem(new ItemStack(ShopClass.shopsMaterials.get(signLocation),ShopClass.shopsAmount.get(signLocation),ShopClass.shopsDataValues.get(signLocation)));
								player.sendMessage(ChatColor.YELLOW+"$"+ShopClass.shopsPrice.get(signLocation)+ChatColor.RED+" has been taken from your acount!");
							}else{player.sendMessage(ChatColor.RED+"You don't have enough money!");}
						}
						if(ShopClass.shopsSell_Buy.get(signLocation).equalsIgnoreCase("sell"))
						{
							// containsAtLeast checks the total count of items matching the
							// material and data value, so the amount may be spread over several
							// slots.
							if(player.getInventory().containsAtLeast(new ItemStack(ShopClass.shopsMaterials.get(signLocation),ShopClass.shopsAmount.get(signLocation),ShopClass.shopsDataValues.get(signLocation)),ShopClass.shopsAmount.get(signLocation)))
							{
								player.getInventory().removeItem(new ItemStack(ShopClass.shopsMaterials.get(signLocation),ShopClass.shopsAmount.get(signLocation),ShopClass.shopsDataValues.get(signLocation)));
								MoneyClass.money += ShopClass.shopsPrice.get(signLocation);
								player.sendMessage(ChatColor.YELLOW+"$"+ShopClass.shopsPrice.get(signLocation)+ChatColor.GREEN+" has been added to your acount!");
							}else{player.sendMessage(ChatColor.RED+"You don't have (enough of) that item!");}
						}
					}else{player.sendMessage(ChatColor.RED+"You don't have permission to use this!");}
				}
			}
		}
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent event)
	{
		Player player = event.getPlayer();
		for(Location l:GeneratorClass.generators.keySet())
		{
			if(event.getBlock().getLocation().equals(l.getBlock().getRelative(BlockFace.UP).getLocation()))
			{
				Random random = new Random();
				// nextInt(3)+1 yields 1, 2 or 3, and only 1 gives a lucky item, so about one break
				// in three pays out.
				int chance = random.nextInt(3)+1;
				if(chance==1)
				{
					LuckyClass.getRandomItem(l,player);	
				}
				// The first generator whose top block matches ends the loop, whether or not the
				// roll paid out.
				break;
			}
			// The generator block itself and its sign one block north cannot be broken; the break
			// is cancelled.
			if(event.getBlock().getLocation().equals(l))
			{
				event.setCancelled(true);
				break;
			}
			if(event.getBlock().getLocation().equals(l.getBlock().getRelative(BlockFace.NORTH).getLocation()))
			{
				event.setCancelled(true);
				break;
			}
		}
		for(Location l:ShopClass.shopsSell_Buy.keySet())
		{
			if(event.getBlock().getLocation().equals(l))
			{	
				// Only an operator's break unregisters the shop; other players' breaks are not
				// cancelled here.
				if(player.isOp())
				{
					ShopClass.removeShop(l,player);
				}
				break;	
			}	
		}
	}
	
	@EventHandler
    public void onBlockPlace(BlockPlaceEvent event)
    {
    	// Any bedrock placed by any player becomes a tier-1 generator at that spot.
    	if(event.getBlock().getType().equals(Material.BEDROCK))
    	{
    		GeneratorClass.addGenerator(event.getBlock().getLocation(),1);
    	}
    }
	
	@EventHandler
	public void onPlayerPortal(PlayerPortalEvent event)
	{
		// Normal portal travel is always cancelled. The overworld leads to the nether hub and the
		// nether to the return location. If the target is unset, or the world is of another kind,
		// the player stays where they are.
		event.setCancelled(true);
		Player player = event.getPlayer();
		if(player.getLocation().getWorld().getEnvironment().equals(World.Environment.NORMAL))
		{
			if(HomeClass.netherHubLocation!=null)
			{
				player.teleport(HomeClass.netherHubLocation);
			}
		}
		else if(player.getLocation().getWorld().getEnvironment().equals(World.Environment.NETHER))
		{
			if(HomeClass.netherReturnLocation!=null)
			{
				player.teleport(HomeClass.netherReturnLocation);
			}
		}
	}
	
	@EventHandler
	public void onSignChange(SignChangeEvent event)
	{	
		Player player = event.getPlayer();
		if(event.getLine(0).equalsIgnoreCase("buy")||event.getLine(0).equalsIgnoreCase("sell"))
		{
			if(player.hasPermission("lsb.shop.create"))
			{
				String buy_sell = event.getLine(0);
				String[] tempList = null;
				if(event.getLine(1).contains(":"))
				{
					tempList = event.getLine(1).split(":");
					// Rejects a missing, non-numeric or out-of-range data value. "wool:" splits to one
					// part, and "wool:x" and "wool:40000" fail to parse as a short.
					try{Short.parseShort(tempList[1]);}
					catch(NumberFormatException e){player.sendMessage(ChatColor.RED+"That's not a valid data value!");return;}
					catch(ArrayIndexOutOfBoundsException e){player.sendMessage(ChatColor.RED+"That's not a valid data value!");return;}
				}
				else
				{
					if(Material.matchMaterial(event.getLine(1))==null)
					{
						player.sendMessage(ChatColor.RED+"Usage: <material>:<dataValue> OR <material>");
						return;
					}
					// Appending ":0" gives a plain material a data value of 0, so "stone" becomes
					// ["stone", "0"] and both forms share the code below.
					tempList = (event.getLine(1)+":0").split(":");
				}
				// The colon form's material is only checked here; for "stone:1:2" only the first
				// two parts are used.
				if(Material.matchMaterial(tempList[0])!=null)
				{
					Material material = Material.matchMaterial(tempList[0]);	
					
					// This parse cannot fail: the colon form was validated above, and the plain
					// form holds "0".
					short dataValue = Short.parseShort(tempList[1]);
					try{Integer.parseInt(event.getLine(2));}
					catch(NumberFormatException e){player.sendMessage(ChatColor.RED+"Invalid amount!");return;}
					int amount = Integer.parseInt(event.getLine(2));
					try{Integer.parseInt(event.getLine(3));}
					catch(NumberFormatException e){player.sendMessage(ChatColor.RED+"Invalid price!");return;}
					int price = Integer.parseInt(event.getLine(3));
					
					// The type is stored as typed, such as "BUY"; the interact handler compares it
					// case-insensitively.
					ShopClass.addShop(event.getBlock().getLocation(), buy_sell, material, amount, price, dataValue, player);	
					// Only the first letter is upper-cased, so "buy" shows as "Buy" while "SELL"
					// stays "SELL".
					String buySell = buy_sell.substring(0, 1).toUpperCase() + buy_sell.substring(1);
					event.setLine(0,ChatColor.BLUE+"["+buySell+"]");
					// Shows the amount with the material as typed plus the data value, for example
					// "16 stone:0".
					event.setLine(1,amount+" "+tempList[0]+":"+tempList[1]);
					event.setLine(2,"$"+price);
					event.setLine(3,"");
				}else{player.sendMessage(ChatColor.RED+"That's not a valid material");}
			}
		}
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event)
	{
		Player player = event.getPlayer();
		// Returning players only get a greeting. New players get the greeting plus the same
		// starter kit: iron armour, 8 apples and a stone pickaxe. Two specific names get their
		// name shown in green or blue, and everyone else in yellow.
		if(player.hasPlayedBefore())
		{
			if(player.getName().equalsIgnoreCase("AdminAlpha"))
			{
				player.sendMessage(ChatColor.GOLD+"Welcome back "+ChatColor.GREEN+player.getName()+ChatColor.GOLD+" to the LuckySkyblock server!");	
			}
			if(player.getName().equalsIgnoreCase("AdminBeta"))
			{
				player.sendMessage(ChatColor.GOLD+"Welcome back "+ChatColor.BLUE+player.getName()+ChatColor.GOLD+" to the LuckySkyblock server!");
			}
			if(!player.getName().equalsIgnoreCase("AdminAlpha")&&!player.getName().equalsIgnoreCase("AdminBeta"))
			{
				player.sendMessage(ChatColor.GOLD+"Welcome back "+ChatColor.YELLOW+player.getName()+ChatColor.GOLD+" to the LuckySkyblock server!");
			}
		}
		else
		{
			if(player.getName().equalsIgnoreCase("AdminAlpha"))
			{
				player.sendMessage(ChatColor.GOLD+"Welcome "+ChatColor.GREEN+player.getName()+ChatColor.GOLD+" to the LuckySkyblock server! Because you're new you get a starter kit!");
				player.getInventory().addItem(new ItemStack(Material.IRON_HELMET,1));
				player.getInventory().addItem(new ItemStack(Material.IRON_CHESTPLATE,1));
				player.getInventory().addItem(new ItemStack(Material.IRON_LEGGINGS,1));
				player.getInventory().addItem(new ItemStack(Material.IRON_BOOTS,1));
				player.getInventory().addItem(new ItemStack(Material.APPLE,8));
				player.getInventory().addItem(new ItemStack(Material.STONE_PICKAXE,1));
			}
			if(player.getName().equalsIgnoreCase("AdminBeta"))
			{
				player.sendMessage(ChatColor.GOLD+"Welcome "+ChatColor.BLUE+player.getName()+ChatColor.GOLD+" to the LuckySkyblock server! Because you're new you get a starter kit!");
				player.getInventory().addItem(new ItemStack(Material.IRON_HELMET,1));
				player.getInventory().addItem(new ItemStack(Material.IRON_CHESTPLATE,1));
				player.getInventory().addItem(new ItemStack(Material.IRON_LEGGINGS,1));
				player.getInventory().addItem(new ItemStack(Material.IRON_BOOTS,1));
				player.getInventory().addItem(new ItemStack(Material.APPLE,8));
				player.getInventory().addItem(new ItemStack(Material.STONE_PICKAXE,1));
			}
			if(!player.getName().equalsIgnoreCase("AdminAlpha")&&!player.getName().equalsIgnoreCase("AdminBeta"))
			{
				player.sendMessage(ChatColor.GOLD+"Welcome "+ChatColor.YELLOW+player.getName()+ChatColor.GOLD+" to the LuckySkyblock server! Because you're new you get a starter kit!");
				player.getInventory().addItem(new ItemStack(Material.IRON_HELMET,1));
				player.getInventory().addItem(new ItemStack(Material.IRON_CHESTPLATE,1));
				player.getInventory().addItem(new ItemStack(Material.IRON_LEGGINGS,1));
				player.getInventory().addItem(new ItemStack(Material.IRON_BOOTS,1));
				player.getInventory().addItem(new ItemStack(Material.APPLE,8));
				player.getInventory().addItem(new ItemStack(Material.STONE_PICKAXE,1));
			}
		}
	}
}
