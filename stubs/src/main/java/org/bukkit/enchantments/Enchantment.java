package org.bukkit.enchantments;

/** Stand-in of Bukkit's Enchantment. */
public enum Enchantment {
    MENDING
}
