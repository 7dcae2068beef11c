package org.bukkit.inventory.meta;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.enchantments.Enchantment;

/** Stand-in of Bukkit's EnchantmentStorageMeta: the enchantments an enchanted book stores. */
public class EnchantmentStorageMeta extends ItemMeta {
    private Map<Enchantment, Integer> stored = new LinkedHashMap<>();

    /** True when the stored enchantments changed. */
    public boolean addStoredEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
        // Stores any level; Bukkit refuses out-of-range levels unless ignoreLevelRestriction is
        // true.
        return !Integer.valueOf(level).equals(stored.put(enchantment, level));
    }

    @Override
    public EnchantmentStorageMeta clone() {
        EnchantmentStorageMeta copy = (EnchantmentStorageMeta) super.clone();
        copy.stored = new LinkedHashMap<>(stored);
        return copy;
    }

    @Override
    public String toString() {
        return stored.toString();
    }
}
