// Stand-in for Paper's ItemMeta: name, lore, custom model data, flags, damage and tags; the meta that an item gives is Damageable.
package org.bukkit.inventory.meta;

import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * A class here that holds damage itself, so every meta has it; in Paper ItemMeta is an interface
 * and only Damageable metas carry damage.
 */
public class ItemMeta implements Cloneable {

    private String displayName;
    private List<String> lore;
    private Integer customModelData;
    private int damage;
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private PersistentDataContainer container = new PersistentDataContainer();

    public void setDisplayName(String name) { displayName = name; }
    public void setLore(List<String> lines) { lore = lines == null ? null : List.copyOf(lines); }
    public void setCustomModelData(Integer data) { customModelData = data; }
    public void addItemFlags(ItemFlag... added) { flags.addAll(List.of(added)); }
    public PersistentDataContainer getPersistentDataContainer() { return container; }
    public int getDamage() { return damage; }
    public void setDamage(int damage) { this.damage = damage; }

    @Override
    public ItemMeta clone() {
        try {
            ItemMeta copy = (ItemMeta) super.clone();
            copy.flags = EnumSet.copyOf(flags);
            copy.container = container.copy();
            return copy;
        } catch (CloneNotSupportedException ex) {
            throw new IllegalStateException(ex);
        }
    }

    @Override
    public String toString() {
        return "name=" + displayName + " lore=" + lore + " model=" + customModelData + " damage=" + damage
                + " flags=" + flags + " tags=" + container;
    }

    public static class DamageableMeta extends ItemMeta implements Damageable {
    }
}
