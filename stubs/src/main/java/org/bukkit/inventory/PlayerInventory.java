// Stand-in for Paper's PlayerInventory: the first slot is the main hand.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {

    public PlayerInventory() {
        super(36);
    }

    public ItemStack getItemInMainHand() { return contents[0]; }
    public void setItemInMainHand(ItemStack item) { contents[0] = item; }
}
