/*
 * Decodes the persistent data tags of a brush item into a cleaner flag and, for a colored brush, a
 * BrushColor.
 */
package dev.dormedex.coloredbrushes.items;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class BrushMeta {

    private final boolean cleaner;
    private final BrushColor color;

    private BrushMeta(boolean cleaner, BrushColor color) {
        this.cleaner = cleaner;
        this.color = color;
    }

    public boolean isCleaner() {
        return cleaner;
    }

    public BrushColor getColor() {
        return color;
    }

    /**
     * Returns null for anything that is not a tagged brush: a null item, another material, an item
     * with no meta or no type tag, or an unknown type. It also returns null for a colored brush
     * whose color tag is missing or names no BrushColor constant. A cleaner gives a BrushMeta
     * whose color is null.
     */
    public static BrushMeta read(ItemStack item) {
        if (item == null || item.getType() != Material.BRUSH || !item.hasItemMeta()) {
            return null;
        }

        ItemMeta meta = item.getItemMeta();
        PersistentDataContainer pdc = meta.getPersistentDataContainer();
        String type = pdc.get(BrushKeys.TYPE, PersistentDataType.STRING);

        if (type == null) {
            return null;
        }

        if (type.equals("cleaner")) {
            return new BrushMeta(true, null);
        }

        if (type.equals("colored")) {
            String colorName = pdc.get(BrushKeys.COLOR, PersistentDataType.STRING);
            if (colorName == null) {
                return null;
            }
            try {
                return new BrushMeta(false, BrushColor.valueOf(colorName));
            } catch (IllegalArgumentException ex) {
                return null;
            }
        }

        return null;
    }
}
