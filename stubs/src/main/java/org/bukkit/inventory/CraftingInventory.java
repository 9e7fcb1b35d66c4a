// Stand-in for Paper's CraftingInventory: the grid and its result.
package org.bukkit.inventory;

/**
 * Lacks setMatrix and getRecipe.
 */
public class CraftingInventory extends Inventory {

    private ItemStack result;

    public CraftingInventory(ItemStack[] matrix, ItemStack result) {
        super(matrix.length);
        setContents(matrix);
        this.result = result;
    }

    public ItemStack[] getMatrix() { return getContents(); }
    public ItemStack getResult() { return result; }
    public void setResult(ItemStack result) { this.result = result; }
}
