// Stand-in for Paper's ShulkerBox: a live state holds the block's own inventory, a snapshot a copy that update() writes back.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class ShulkerBox extends BlockState {

    private final Inventory inventory;

    ShulkerBox(Block block, Inventory inventory) {
        super(block);
        this.inventory = inventory;
    }

    public Inventory getInventory() { return inventory; }

    @Override
    public boolean update(boolean force, boolean applyPhysics) {
        block.update(inventory);
        return true;
    }
}
