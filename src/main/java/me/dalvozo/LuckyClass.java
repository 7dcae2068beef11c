/*
 * Gives a player one random reward, using the reward table for the tier stored at a given
 * location. getRandomItem draws a number from 1 to 1000, looks up the tier in
 * GeneratorClass.generators, and checks that tier's bands of numbers. Within each tier the bands
 * are back to back and never overlap, so one draw grants at most one reward, and any number past a
 * tier's last band grants nothing. A reward is either money added to the static MoneyClass.money
 * counter, with a chat message, or items added to the player's inventory. Every rewarding branch
 * also calls playSound, whose rarity string picks one of three sounds.
 */
package me.dalvozo;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.SoundCategory;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.EnchantmentStorageMeta;

/**
 * Holds only static methods and no state of its own; the only state it changes is the static
 * MoneyClass.money counter and the player's inventory.
 */
public class LuckyClass {

    /**
     * Plays one sound at the player's position. The sound goes through the player's world, so
     * players nearby can hear it too. The rarity string selects the sound, and a value other than
     * the three handled here plays nothing.
     */
    public static void playSound(String rarity, Player player){
        // The == operator compares string references, not contents. It matches here because every
        // caller in this file passes a string literal, and equal literals share one interned
        // instance. A rarity built at runtime, for example by concatenation or from config, would
        // not match and would play no sound.
        if (rarity == "common"){
            player.getLocation().getWorld().playSound(player.getLocation(), Sound.ENTITY_EXPERIENCE_ORB_PICKUP, SoundCategory.MASTER, 10, 1);
        }
        // These are separate ifs rather than else-if, but a single string can equal at most one of
        // the three literals, so at most one sound plays per call.
        if (rarity == "rare"){
            player.getLocation().getWorld().playSound(player.getLocation(), Sound.ENTITY_PLAYER_LEVELUP, SoundCategory.MASTER, 10, 1);
        }
        if (rarity == "legendary"){
            player.getLocation().getWorld().playSound(player.getLocation(), Sound.UI_TOAST_CHALLENGE_COMPLETE, SoundCategory.MASTER, 10, 1);
        }

    }

    /**
     * Makes one draw and grants at most one reward. Bounds are written as "> a && < b", so each
     * band covers a+1 to b-1. For example, "> 10 && < 21" covers 11 through 20, which is 10
     * numbers and a 1% chance. The tiers are checked as separate ifs, but tier is a single value,
     * so only one tier block runs. A tier outside 1 to 7 grants nothing.
     */
    public static void getRandomItem(Location location, Player player){
        // A new Random is created on every call. The spawn-egg branches reuse this same instance
        // for their second draw.
        Random random = new Random();
        // nextInt(1000) returns 0 to 999, and the +1 shifts this to 1 to 1000. A band's chance is
        // therefore its count of numbers divided by 1000.
        int randomNumber = random.nextInt(1000) + 1;
        // The location must already have an entry in GeneratorClass.generators, because the result
        // is used directly as an int tier.
        int tier = GeneratorClass.generators.get(location);

        // Tier 1 bands: 1, 2-11, 12-16 and 17. That is 17 winning numbers, a 1.7% chance, and 18
        // to 1000 grant nothing.
        if (tier == 1){
            // Only the single number 1 wins the money, a 1-in-1000 chance. Every tier-1 reward
            // plays the common sound.
            if (randomNumber == 1){
                MoneyClass.money += 100;
                player.sendMessage(ChatColor.RED + "$" + 100 + ChatColor.YELLOW + " has been added to your account!");
                playSound("common", player);
            }
            // The numbers 2 to 11 win here, 10 numbers and a 1% chance.
            if (randomNumber > 1 && randomNumber < 12){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1));
                playSound("common", player);
            }
            if (randomNumber > 11 && randomNumber < 17){
                player.getInventory().addItem(new ItemStack(Material.COAL, 5));
                playSound("common", player);
            }
            // The bounds 16 and 18 leave only 17, so this is a single-number band with a 0.1%
            // chance.
            if (randomNumber > 16 && randomNumber < 18){
                player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 5));
                playSound("common", player);
            }
        }

        // Tier 2 bands run from 1 to 51 with no gaps: six 10- or 5-number bands, then the single
        // number 51. That makes 51 winners in 1000.
        if (tier == 2){
            // The lower bound "> 0" is always true because the draw starts at 1. It is kept so
            // every band has the same shape.
            if (randomNumber > 0 && randomNumber < 11){
                MoneyClass.money += 100;
                player.sendMessage(ChatColor.RED + "$" + 100 + ChatColor.YELLOW + " has been added to your account!");
                playSound("common", player);
            }
            if (randomNumber > 10 && randomNumber < 21){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1));
                playSound("common", player);
            }
            if (randomNumber > 20 && randomNumber < 31){
                player.getInventory().addItem(new ItemStack(Material.COAL, 10));
                playSound("common", player);
            }
            if (randomNumber > 30 && randomNumber < 36){
                player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 5));
                playSound("common", player);
            }
            // The numbers 36 to 40 (5 numbers) pay 500, five times the 100 paid for 1 to 10.
            if (randomNumber > 35 && randomNumber < 41){
                MoneyClass.money += 500;
                player.sendMessage(ChatColor.RED + "$" + 500 + ChatColor.YELLOW + " has been added to your account!");
                playSound("common", player);
            }
            if (randomNumber > 40 && randomNumber < 51){
                // The third argument is the item's damage/data value. It gives a different variant
                // of the material than the plain new ItemStack(Material.SAPLING, 1) used for 11 to
                // 20.
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)2));
                playSound("common", player);
            }
            // The bounds 50 and 52 leave only 51, the rarest tier-2 reward at 1 in 1000.
            if (randomNumber > 50 && randomNumber < 52){
                player.getInventory().addItem(new ItemStack(Material.GRASS, 5));
                playSound("common", player);
            }
        }

        // Tier 3 bands run from 1 to 115: eleven 10-number bands followed by 111-115. Every reward
        // plays the common sound, even the 500 money prize.
        if (tier == 3){
            if (randomNumber > 0 && randomNumber < 11){
                MoneyClass.money += 100;
                player.sendMessage(ChatColor.RED + "$" + 100 + ChatColor.YELLOW + " has been added to your account!");
                playSound("common", player);
            }
            if (randomNumber > 10 && randomNumber < 21){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1));
                playSound("common", player);
            }
            if (randomNumber > 20 && randomNumber < 31){
                player.getInventory().addItem(new ItemStack(Material.COAL, 16));
                playSound("common", player);
            }
            if (randomNumber > 30 && randomNumber < 41){
                player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 10));
                playSound("common", player);
            }
            // The numbers 41 to 50 pay 500. Compared with tier 2, this band is twice as wide (10
            // numbers instead of 5).
            if (randomNumber > 40 && randomNumber < 51){
                MoneyClass.money += 500;
                player.sendMessage(ChatColor.RED + "$" + 500 + ChatColor.YELLOW + " has been added to your account!");
                playSound("common", player);
            }
            if (randomNumber > 50 && randomNumber < 61){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)2));
                playSound("common", player);
            }
            if (randomNumber > 60 && randomNumber < 71){
                player.getInventory().addItem(new ItemStack(Material.GRASS, 10));
                playSound("common", player);
            }
            // The next several bands each give one sapling, but with a different data value (1, 3,
            // 4, 5). Each is a separate variant, so they do not stack in the inventory with the
            // plain saplings.
            if (randomNumber > 70 && randomNumber < 81){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)1));
                playSound("common", player);
            }
            if (randomNumber > 80 && randomNumber < 91){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)3));
                playSound("common", player);
            }
            if (randomNumber > 90 && randomNumber < 101){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)4));
                playSound("common", player);
            }
            if (randomNumber > 100 && randomNumber < 111){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)5));
                playSound("common", player);
            }
            // The last tier-3 band is 111 to 115. The numbers 116 to 1000 (885 of them) grant
            // nothing.
            if (randomNumber > 110 && randomNumber < 116){
                player.getInventory().addItem(new ItemStack(Material.STONE, 5));
                playSound("common", player);
            }
        }

        // Tier 4 bands run from 1 to 126. From this tier on, the sound depends on the band: larger
        // stacks and money prizes play "rare", and the sapling and sand bands stay "common".
        if (tier == 4){
            // The numbers 1 to 5 pay 500, with the common sound.
            if (randomNumber > 0 && randomNumber < 6){
                MoneyClass.money += 500;
                player.sendMessage(ChatColor.RED + "$" + 500 + ChatColor.YELLOW + " has been added to your account!");
                playSound("common", player);
            }
            if (randomNumber > 5 && randomNumber < 16){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1));
                playSound("common", player);
            }
            // The numbers 16 to 25 give 32 coal. This is the first band in the file to play the
            // rare sound.
            if (randomNumber > 15 && randomNumber < 26){
                player.getInventory().addItem(new ItemStack(Material.COAL, 32));
                playSound("rare", player);
            }
            if (randomNumber > 25 && randomNumber < 36){
                player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 16));
                playSound("rare", player);
            }
            // The bounds 35 and 37 leave only 36, so the 1000 money prize is a 1-in-1000 draw.
            if (randomNumber > 35 && randomNumber < 37){
                MoneyClass.money += 1000;
                player.sendMessage(ChatColor.RED + "$" + 1000 + ChatColor.YELLOW + " has been added to your account!");
                playSound("rare", player);
            }
            if (randomNumber > 36 && randomNumber < 47){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)2));
                playSound("common", player);
            }
            if (randomNumber > 46 && randomNumber < 57){
                player.getInventory().addItem(new ItemStack(Material.GRASS, 16));
                playSound("rare", player);
            }
            if (randomNumber > 56 && randomNumber < 67){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)1));
                playSound("common", player);
            }
            if (randomNumber > 66 && randomNumber < 77){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)3));
                playSound("common", player);
            }
            if (randomNumber > 76 && randomNumber < 87){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)4));
                playSound("common", player);
            }
            if (randomNumber > 86 && randomNumber < 97){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)5));
                playSound("common", player);
            }
            if (randomNumber > 96 && randomNumber < 107){
                player.getInventory().addItem(new ItemStack(Material.STONE, 10));
                playSound("rare", player);
            }
            if (randomNumber > 106 && randomNumber < 117){
                player.getInventory().addItem(new ItemStack(Material.SAND, 5));
                playSound("common", player);
            }
            // The numbers 117 to 121 (5 numbers) give 32 redstone, a 0.5% chance.
            if (randomNumber > 116 && randomNumber < 122){
                player.getInventory().addItem(new ItemStack(Material.REDSTONE, 32));
                playSound("rare", player);
            }
            // The last tier-4 band is 122 to 126. The numbers 127 to 1000 grant nothing.
            if (randomNumber > 121 && randomNumber < 127){
                player.getInventory().addItem(new ItemStack(Material.ICE, 5));
                playSound("rare", player);
            }

        }

        // Tier 5 bands run from 1 to 207 with no gaps. They include two single-number "legendary"
        // bands (156 and 177) and two 5-number bands at the end.
        if (tier == 5){
            if (randomNumber > 0 && randomNumber < 11){
                MoneyClass.money += 500;
                player.sendMessage(ChatColor.RED + "$" + 500 + ChatColor.YELLOW + " has been added to your account!");
                playSound("common", player);

            }
            if (randomNumber > 10 && randomNumber < 21){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1));
                playSound("common", player);

            }
            if (randomNumber > 20 && randomNumber < 31){
                player.getInventory().addItem(new ItemStack(Material.COAL, 32));
                playSound("rare", player);

            }
            if (randomNumber > 30 && randomNumber < 41){
                player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 32));
                playSound("rare", player);

            }
            // The numbers 41 to 45 pay 1000 with the rare sound. That is 5 numbers here, against a
            // single number in tier 4.
            if (randomNumber > 40 && randomNumber < 46){
                MoneyClass.money += 1000;
                player.sendMessage(ChatColor.RED + "$" + 1000 + ChatColor.YELLOW + " has been added to your account!");
                playSound("rare", player);

            }
            if (randomNumber > 45 && randomNumber < 56){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)2));
                playSound("common", player);

            }
            if (randomNumber > 55 && randomNumber < 66){
                player.getInventory().addItem(new ItemStack(Material.GRASS, 16));
                playSound("rare", player);

            }
            if (randomNumber > 65 && randomNumber < 76){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)1));
                playSound("common", player);

            }
            if (randomNumber > 75 && randomNumber < 86){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)3));
                playSound("common", player);

            }
            if (randomNumber > 85 && randomNumber < 96){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)4));
                playSound("common", player);

            }
            if (randomNumber > 95 && randomNumber < 106){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)5));
                playSound("common", player);

            }
            if (randomNumber > 105 && randomNumber < 116){
                player.getInventory().addItem(new ItemStack(Material.STONE, 16));
                playSound("rare", player);

            }
            if (randomNumber > 115 && randomNumber < 126){
                player.getInventory().addItem(new ItemStack(Material.SAND, 10));
                playSound("common", player);

            }
            if (randomNumber > 125 && randomNumber < 136){
                player.getInventory().addItem(new ItemStack(Material.REDSTONE, 32));
                playSound("rare", player);

            }
            if (randomNumber > 135 && randomNumber < 146){
                player.getInventory().addItem(new ItemStack(Material.ICE, 10));
                playSound("rare", player);

            }
            if (randomNumber > 145 && randomNumber < 156){
                player.getInventory().addItem(new ItemStack(Material.GLOWSTONE, 5));
                playSound("common", player);

            }
            // The bounds 155 and 157 leave only 156, so this is a 1-in-1000 legendary reward.
            if (randomNumber > 155 && randomNumber < 157){
                player.getInventory().addItem(new ItemStack(Material.BLACK_SHULKER_BOX, 1));
                playSound("legendary", player);

            }
            if (randomNumber > 156 && randomNumber < 167){
                player.getInventory().addItem(new ItemStack(Material.SLIME_BALL, 5));
                playSound("common", player);

            }
            if (randomNumber > 166 && randomNumber < 177){
                player.getInventory().addItem(new ItemStack(Material.SANDSTONE, 16));
                playSound("common", player);

            }
            // The bounds 176 and 178 leave only 177. The sound plays first, and then a second draw
            // picks the egg.
            if (randomNumber > 176 && randomNumber < 178){
                playSound("legendary", player);
                // nextInt(5)+1 gives 1 to 5, and exactly one of the five ifs below matches. Each
                // egg is therefore 1/5 of this band's 1-in-1000 chance, or 1 in 5000 overall.
                int random_spawnegg = random.nextInt(5) + 1;
                if (random_spawnegg == 1){
                    // The short is the egg's data value. The five branches differ only in this
                    // value.
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 1, (short)92));
                }
                if (random_spawnegg == 2){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 1, (short)50));
                }
                if (random_spawnegg == 3){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 1, (short)91));
                }
                if (random_spawnegg == 4){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 1, (short)51));
                }
                if (random_spawnegg == 5){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 1, (short)120));

                }
            }
            if (randomNumber > 177 && randomNumber < 188){
                player.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, 1));
                playSound("rare", player);

            }
            if (randomNumber > 187 && randomNumber < 198){
                player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, 16));
                playSound("rare", player);

            }
            // The numbers 198 to 202 (5 numbers) give 16 diamonds, a 0.5% chance.
            if (randomNumber > 197 && randomNumber < 203){
                player.getInventory().addItem(new ItemStack(Material.DIAMOND, 16));
                playSound("rare", player);

            }
            // The last tier-5 band is 203 to 207. The numbers 208 to 1000 grant nothing.
            if (randomNumber > 202 && randomNumber < 208){
                player.getInventory().addItem(new ItemStack(Material.QUARTZ, 16));
                playSound("rare", player);

            }

        }

        // Tier 6 bands run from 1 to 232 with no gaps. Compared with tier 5, stack sizes grow, and
        // several bands add legendary items: eggs, elytra, mending books and a spawner.
        if (tier == 6){
            // The numbers 1 to 5 pay 5000. Unlike lower tiers, even this money band plays the rare
            // sound.
            if (randomNumber > 0 && randomNumber < 6){
                MoneyClass.money += 5000;
                player.sendMessage(ChatColor.RED + "$" + 5000 + ChatColor.YELLOW + " has been added to your account!");
                playSound("rare", player);

            }
            if (randomNumber > 5 && randomNumber < 16){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1));
                playSound("common", player);

            }
            if (randomNumber > 15 && randomNumber < 26){
                player.getInventory().addItem(new ItemStack(Material.COAL, 32));
                playSound("rare", player);

            }
            if (randomNumber > 25 && randomNumber < 36){
                player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 32));
                playSound("rare", player);

            }
            // The bounds 35 and 37 leave only 36, which pays 10000 at a 1-in-1000 chance.
            if (randomNumber > 35 && randomNumber < 37){
                MoneyClass.money += 10000;
                player.sendMessage(ChatColor.RED + "$" + 10000 + ChatColor.YELLOW + " has been added to your account!");
                playSound("rare", player);

            }
            if (randomNumber > 36 && randomNumber < 47){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)2));
                playSound("common", player);

            }
            if (randomNumber > 46 && randomNumber < 57){
                player.getInventory().addItem(new ItemStack(Material.GRASS, 32));
                playSound("rare", player);

            }
            if (randomNumber > 56 && randomNumber < 67){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)1));
                playSound("common", player);

            }
            if (randomNumber > 66 && randomNumber < 77){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)3));
                playSound("common", player);

            }
            if (randomNumber > 76 && randomNumber < 87){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)4));
                playSound("common", player);

            }
            if (randomNumber > 86 && randomNumber < 97){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)5));
                playSound("common", player);

            }
            if (randomNumber > 96 && randomNumber < 107){
                player.getInventory().addItem(new ItemStack(Material.STONE, 32));
                playSound("rare", player);

            }
            if (randomNumber > 106 && randomNumber < 117){
                player.getInventory().addItem(new ItemStack(Material.SAND, 16));
                playSound("common", player);

            }
            if (randomNumber > 116 && randomNumber < 127){
                player.getInventory().addItem(new ItemStack(Material.REDSTONE, 32));
                playSound("rare", player);

            }
            if (randomNumber > 126 && randomNumber < 137){
                player.getInventory().addItem(new ItemStack(Material.ICE, 16));
                playSound("rare", player);

            }
            if (randomNumber > 136 && randomNumber < 147){
                player.getInventory().addItem(new ItemStack(Material.GLOWSTONE, 10));
                playSound("rare", player);

            }
            // The numbers 147 and 148 (2 numbers, a 0.2% chance) give 5 shulker boxes with the
            // legendary sound.
            if (randomNumber > 146 && randomNumber < 149){
                player.getInventory().addItem(new ItemStack(Material.BLACK_SHULKER_BOX, 5));
                playSound("legendary", player);

            }
            if (randomNumber > 148 && randomNumber < 159){
                player.getInventory().addItem(new ItemStack(Material.SLIME_BALL, 10));
                playSound("rare", player);

            }
            if (randomNumber > 158 && randomNumber < 169){
                player.getInventory().addItem(new ItemStack(Material.SANDSTONE, 32));
                playSound("rare", player);

            }
            // The numbers 169 and 170 win. The second draw again picks one of five eggs, so each
            // egg has a 2/1000 × 1/5 chance, or 1 in 2500.
            if (randomNumber > 168 && randomNumber < 171){
                playSound("legendary", player);

                // This is the same five-way egg choice as in tier 5, but each branch adds a stack
                // of 2.
                int random_spawnegg =random.nextInt(5) + 1;
                if (random_spawnegg == 1){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 2, (short)92));
                }
                if (random_spawnegg == 2){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 2, (short)50));
                }
                if (random_spawnegg == 3){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 2, (short)91));
                }
                if (random_spawnegg == 4){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 2, (short)51));
                }
                if (random_spawnegg == 5){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 2, (short)120));

                }

            }
            if (randomNumber > 170 && randomNumber < 181){
                player.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, 16));
                playSound("rare", player);

            }
            if (randomNumber > 180 && randomNumber < 191){
                player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, 32));
                playSound("rare", player);

            }
            if (randomNumber > 190 && randomNumber < 201){
                player.getInventory().addItem(new ItemStack(Material.DIAMOND, 16));
                playSound("rare", player);

            }
            if (randomNumber > 200 && randomNumber < 211){
                player.getInventory().addItem(new ItemStack(Material.QUARTZ, 32));
                playSound("rare", player);

            }
            // The bounds 210 and 212 leave only 211, which gives 2 elytra.
            if (randomNumber > 210 && randomNumber < 212){
                player.getInventory().addItem(new ItemStack(Material.ELYTRA, 2));
                playSound("legendary", player);

            }
            // The numbers 212 to 221 (10 numbers, a 1% chance) give two mending books. The sound
            // plays before the book is built.
            if (randomNumber > 211 && randomNumber < 222){
                playSound("legendary", player);
                // The book is built once and then copied. Its metadata must be set before the
                // copies are made, or they would lack the enchantment.
                ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
                // The meta of an ENCHANTED_BOOK stack is an EnchantmentStorageMeta. That type
                // stores the enchantment so it can be applied later, rather than enchanting the
                // book itself.
                EnchantmentStorageMeta esm = (EnchantmentStorageMeta) book.getItemMeta();
                // Stores mending at level 1. The true flag tells Bukkit to ignore the
                // enchantment's level limits.
                esm.addStoredEnchant(Enchantment.MENDING, 1, true);
                // getItemMeta hands back meta that has to be written back with setItemMeta.
                // Without this line, the stored enchantment would not reach the book.
                book.setItemMeta(esm);

                // Each addItem gets its own copy, made with the ItemStack copy constructor, so the
                // book template itself is never added. Two calls give two books.
                player.getInventory().addItem(new ItemStack(book));
                player.getInventory().addItem(new ItemStack(book));

            }
            // The bounds 221 and 223 leave only 222, which gives one spawner with the legendary
            // sound.
            if (randomNumber > 221 && randomNumber < 223){
                player.getInventory().addItem(new ItemStack(Material.MOB_SPAWNER, 1));
                playSound("legendary", player);

            }
            // The last tier-6 band is 223 to 232. The numbers 233 to 1000 grant nothing.
            if (randomNumber > 222 && randomNumber < 233){
                player.getInventory().addItem(new ItemStack(Material.NAME_TAG, 1));
                playSound("rare", player);

            }
        }

        // Tier 7 bands run from 1 to 270 with no gaps, 270 winning numbers in 1000. This tier adds
        // beacon and totem bands at the end.
        if (tier == 7){
            // The numbers 1 to 10 pay 10000, which is the top money prize of tier 6 given here as
            // a 1% band.
            if (randomNumber > 0 && randomNumber < 11){
                MoneyClass.money += 10000;
                player.sendMessage(ChatColor.RED + "$" + 10000 + ChatColor.YELLOW + " has been added to your account!");
                playSound("rare", player);

            }
            if (randomNumber > 10 && randomNumber < 21){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1));
                playSound("common", player);

            }
            if (randomNumber > 20 && randomNumber < 31){
                player.getInventory().addItem(new ItemStack(Material.COAL, 32));
                playSound("rare", player);

            }
            if (randomNumber > 30 && randomNumber < 41){
                player.getInventory().addItem(new ItemStack(Material.IRON_INGOT, 32));
                playSound("rare", player);

            }
            // The bounds 40 and 42 leave only 41, which pays 100000 with the legendary sound at a
            // 1-in-1000 chance.
            if (randomNumber > 40 && randomNumber < 42){
                MoneyClass.money += 100000;
                player.sendMessage(ChatColor.RED + "$" + 100000 + ChatColor.YELLOW + " has been added to your account!");
                playSound("legendary", player);

            }
            if (randomNumber > 41 && randomNumber < 52){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)2));
                playSound("common", player);

            }
            if (randomNumber > 51 && randomNumber < 62){
                player.getInventory().addItem(new ItemStack(Material.GRASS, 32));
                playSound("rare", player);

            }
            if (randomNumber > 61 && randomNumber < 72){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)1));
                playSound("common", player);

            }
            if (randomNumber > 71 && randomNumber < 82){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)3));
                playSound("common", player);

            }
            if (randomNumber > 81 && randomNumber < 92){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)4));
                playSound("common", player);

            }
            if (randomNumber > 91 && randomNumber < 102){
                player.getInventory().addItem(new ItemStack(Material.SAPLING, 1, (short)5));
                playSound("common", player);

            }
            if (randomNumber > 101 && randomNumber < 112){
                player.getInventory().addItem(new ItemStack(Material.STONE, 32));
                playSound("rare", player);

            }
            if (randomNumber > 111 && randomNumber < 122){
                player.getInventory().addItem(new ItemStack(Material.SAND, 32));
                playSound("rare", player);

            }
            if (randomNumber > 121 && randomNumber < 132){
                player.getInventory().addItem(new ItemStack(Material.REDSTONE, 32));
                playSound("rare", player);

            }
            if (randomNumber > 131 && randomNumber < 142){
                player.getInventory().addItem(new ItemStack(Material.ICE, 32));
                playSound("rare", player);
            }
            if (randomNumber > 141 && randomNumber < 152){
                player.getInventory().addItem(new ItemStack(Material.GLOWSTONE, 16));
                playSound("rare", player);
            }
            // The numbers 152 to 156 (5 numbers) give 10 shulker boxes.
            if (randomNumber > 151 && randomNumber < 157){
                player.getInventory().addItem(new ItemStack(Material.BLACK_SHULKER_BOX, 10));
                playSound("legendary", player);

            }
            if (randomNumber > 156 && randomNumber < 167){
                player.getInventory().addItem(new ItemStack(Material.SLIME_BALL, 16));
                playSound("rare", player);

            }
            if (randomNumber > 166 && randomNumber < 177){
                player.getInventory().addItem(new ItemStack(Material.SANDSTONE, 32));
                playSound("rare", player);

            }
            // The numbers 177 to 186 (10 numbers) win, and the second draw picks one of five eggs.
            // Each egg is 1/5 of 1%, or 1 in 500, and each branch adds 5.
            if (randomNumber > 176 && randomNumber < 187){
                playSound("legendary", player);
                // This reuses the Random from the first draw. The value 1 to 5 selects exactly one
                // branch.
                int random_spawnegg =random.nextInt(5) + 1;
                if (random_spawnegg == 1){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 5, (short)92));
                }
                if (random_spawnegg == 2){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 5, (short)50));
                }
                if (random_spawnegg == 3){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 5, (short)91));
                }
                if (random_spawnegg == 4){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 5, (short)51));
                }
                if (random_spawnegg == 5){
                    player.getInventory().addItem(new ItemStack(Material.MONSTER_EGG, 5, (short)120));

                }

            }
            if (randomNumber > 186 && randomNumber < 197){
                player.getInventory().addItem(new ItemStack(Material.EXP_BOTTLE, 32));
                playSound("rare", player);

            }
            if (randomNumber > 196 && randomNumber < 207){
                player.getInventory().addItem(new ItemStack(Material.GOLD_INGOT, 32));
                playSound("rare", player);

            }
            if (randomNumber > 206 && randomNumber < 217){
                player.getInventory().addItem(new ItemStack(Material.DIAMOND, 32));
                playSound("rare", player);

            }
            if (randomNumber > 216 && randomNumber < 227){
                player.getInventory().addItem(new ItemStack(Material.QUARTZ, 32));
                playSound("rare", player);

            }
            // The numbers 227 and 228 (2 numbers) give 4 elytra.
            if (randomNumber > 226 && randomNumber < 229){
                player.getInventory().addItem(new ItemStack(Material.ELYTRA, 4));
                playSound("legendary", player);

            }
            // The numbers 229 to 238 give four mending books. They are built the same way as in
            // tier 6, with one copy per addItem call.
            if (randomNumber > 228 && randomNumber < 239){
                playSound("legendary", player);
                ItemStack book = new ItemStack(Material.ENCHANTED_BOOK);
                EnchantmentStorageMeta esm = (EnchantmentStorageMeta) book.getItemMeta();
                esm.addStoredEnchant(Enchantment.MENDING, 1, true);
                book.setItemMeta(esm);

                // Four separate copies of the prepared book are added, one per call.
                player.getInventory().addItem(new ItemStack(book));
                player.getInventory().addItem(new ItemStack(book));
                player.getInventory().addItem(new ItemStack(book));
                player.getInventory().addItem(new ItemStack(book));

            }
            // The numbers 239 and 240 give a stack of 2 spawners.
            if (randomNumber > 238 && randomNumber < 241){
                player.getInventory().addItem(new ItemStack(Material.MOB_SPAWNER, 2));
                playSound("legendary", player);

            }
            if (randomNumber > 240 && randomNumber < 251){
                player.getInventory().addItem(new ItemStack(Material.NAME_TAG, 16));
                playSound("rare", player);

            }
            // The numbers 251 to 260 (10 numbers, a 1% chance) give one beacon with the legendary
            // sound.
            if (randomNumber > 250 && randomNumber < 261){
                player.getInventory().addItem(new ItemStack(Material.BEACON, 1));
                playSound("legendary", player);

            }
            // The last tier-7 band is 261 to 270. The numbers 271 to 1000 (730 of them) grant
            // nothing.
            if (randomNumber > 260 && randomNumber < 271){
                player.getInventory().addItem(new ItemStack(Material.TOTEM, 2));
                playSound("legendary", player);

            }

        }
    }


}
