/*
 * Holds no item data, unlike Bukkit's ItemMeta.
 */
package org.bukkit.inventory.meta;

/** Stand-in of Bukkit's ItemMeta. */
public class ItemMeta implements Cloneable {
    @Override
    public ItemMeta clone() {
        try {
            return (ItemMeta) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
