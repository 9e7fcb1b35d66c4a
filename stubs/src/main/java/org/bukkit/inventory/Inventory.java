// Stand-in for Paper's Inventory: a row of slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class Inventory {

    protected final ItemStack[] contents;

    public Inventory(int size) {
        contents = new ItemStack[size];
    }

    public ItemStack[] getContents() { return contents.clone(); }

    public void setContents(ItemStack[] items) {
        Arrays.fill(contents, null);
        System.arraycopy(items, 0, contents, 0, Math.min(items.length, contents.length));
    }

    /**
     * Uses the first empty slot only, with no stacking, where Bukkit merges stacks and returns
     * leftovers.
     */
    public void addItem(ItemStack item) {
        int slot = Arrays.asList(contents).indexOf(null);
        if (slot >= 0) {
            contents[slot] = item;
        }
    }

    @Override
    public String toString() { return Arrays.stream(contents).filter(Objects::nonNull).toList().toString(); }
}
