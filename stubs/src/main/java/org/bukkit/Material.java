package org.bukkit;

import java.util.Locale;

/** Stand-in of Bukkit's Material: only the materials the plug-in names. */
public enum Material {
    AIR, APPLE, BEACON, BEDROCK, BLACK_SHULKER_BOX, COAL, COAL_BLOCK, COBBLESTONE, DIAMOND, DIAMOND_BLOCK,
    ELYTRA, EMERALD_BLOCK, ENCHANTED_BOOK, EXP_BOTTLE, GLOWSTONE, GOLD_BLOCK, GOLD_INGOT, GRASS, ICE,
    IRON_BLOCK, IRON_BOOTS, IRON_CHESTPLATE, IRON_HELMET, IRON_INGOT, IRON_LEGGINGS, LAPIS_BLOCK, MOB_SPAWNER,
    MONSTER_EGG, NAME_TAG, QUARTZ, REDSTONE, REDSTONE_BLOCK, SAND, SANDSTONE, SAPLING, SLIME_BALL, STONE,
    STONE_PICKAXE, TOTEM, WALL_SIGN;

    /** Matches a name in any case, with spaces for underscores; null for a name it does not know. */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.trim().toUpperCase(Locale.ENGLISH).replace(' ', '_'));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
