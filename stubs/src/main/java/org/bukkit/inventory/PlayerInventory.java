package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

/** Stand-in of Bukkit's PlayerInventory: one stack for each kind of item, of any size. */
public class PlayerInventory {
    private final List<ItemStack> stacks = new ArrayList<>();

    public ItemStack[] getContents() {
        return stacks.toArray(new ItemStack[0]);
    }

    /**
     * Returns nothing, unlike Bukkit's, which returns what did not fit; here everything fits.
     */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            ItemStack stack = find(item);
            if (stack == null) {
                stacks.add(item);
            } else {
                stack.setAmount(stack.getAmount() + item.getAmount());
            }
        }
    }

    public boolean containsAtLeast(ItemStack item, int amount) {
        ItemStack stack = find(item);
        return (stack == null ? 0 : stack.getAmount()) >= amount;
    }

    public void removeItem(ItemStack... items) {
        for (ItemStack item : items) {
            ItemStack stack = find(item);
            if (stack != null) {
                stack.setAmount(stack.getAmount() - item.getAmount());
                if (stack.getAmount() <= 0) {
                    stacks.remove(stack);
                }
            }
        }
    }

    private ItemStack find(ItemStack item) {
        for (ItemStack stack : stacks) {
            if (stack.isSimilar(item)) {
                return stack;
            }
        }
        return null;
    }
}
