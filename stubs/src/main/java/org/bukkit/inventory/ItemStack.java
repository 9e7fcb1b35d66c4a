// Stand-in for Paper's ItemStack: getItemMeta gives a copy that counts once set back.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

    private final Material type;
    private ItemMeta meta;

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() { return type; }
    public boolean hasItemMeta() { return meta != null; }
    public ItemMeta getItemMeta() { return meta == null ? new ItemMeta.DamageableMeta() : meta.clone(); }

    public boolean setItemMeta(ItemMeta meta) {
        // A null meta throws here, whereas Bukkit accepts null and clears the item's meta.
        this.meta = meta.clone();
        return true;
    }

    @Override
    public ItemStack clone() {
        ItemStack copy = new ItemStack(type);
        copy.meta = meta == null ? null : meta.clone();
        return copy;
    }

    @Override
    public String toString() { return type.name().toLowerCase() + (meta == null ? "" : " " + meta); }
}
