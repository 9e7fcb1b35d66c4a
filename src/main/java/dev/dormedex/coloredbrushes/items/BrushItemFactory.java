/*
 * Builds the brush items. Each one is a plain BRUSH whose name, lore and custom model data come
 * from the config or from built-in defaults, and whose persistent data tags mark it as a colored
 * brush or a cleaner. BrushMeta.read identifies brushes only by those tags, not by name or lore.
 * The config is read on every call, so items made after a reload use the new values.
 */
package dev.dormedex.coloredbrushes.items;

import dev.dormedex.coloredbrushes.ColoredBrushesPlugin;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class BrushItemFactory {

    private final ColoredBrushesPlugin plugin;

    public BrushItemFactory(ColoredBrushesPlugin plugin) {
        this.plugin = plugin;
    }

    public ItemStack createColored(BrushColor color) {
        FileConfiguration cfg = plugin.getConfig();
        String path = "brushes." + color.configKey();

        // A value of zero or below leaves the item without custom model data, so it keeps the
        // vanilla brush model.
        int customModelData = cfg.getInt(path + ".custom-model-data", 0);
        // For LIGHT_BLUE the default name is "&#3AB3DALight Blue Paintbrush", a hex code followed
        // by the words, which HexUtils.colorize then processes.
        String name = cfg.getString(path + ".name", "&#" + hex(color) + capitalize(color) + " Paintbrush");
        List<String> lore = cfg.getStringList(path + ".lore");
        // An absent or empty lore list in the config falls back to one default line.
        if (lore.isEmpty()) {
            lore = List.of("&#" + hex(color) + "Paints blocks " + color.name().toLowerCase().replace('_', ' '));
        }

        ItemStack item = new ItemStack(Material.BRUSH);
        ItemMeta meta = item.getItemMeta();

        if (customModelData > 0) {
            meta.setCustomModelData(customModelData);
        }

        meta.setDisplayName(HexUtils.colorize(name));
        meta.setLore(lore.stream().map(HexUtils::colorize).collect(Collectors.toList()));

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_UNBREAKABLE);

        // Resets the wear so that a new brush starts undamaged.
        if (meta instanceof Damageable damageable) {
            damageable.setDamage(0);
        }

        PersistentDataContainer pdc = meta.getPersistentDataContainer();
        // BrushMeta.read matches these exact strings and the enum constant name, so changing
        // either one here makes existing brushes unreadable.
        pdc.set(BrushKeys.TYPE, PersistentDataType.STRING, "colored");
        pdc.set(BrushKeys.COLOR, PersistentDataType.STRING, color.name());

        item.setItemMeta(meta);
        return item;
    }

    public ItemStack createCleaner() {
        FileConfiguration cfg = plugin.getConfig();
        int customModelData = cfg.getInt("cleaner.custom-model-data", 0);
        String name = cfg.getString("cleaner.name", "&7Cleaner Brush");
        List<String> lore = cfg.getStringList("cleaner.lore");
        if (lore.isEmpty()) {
            lore = List.of("&7Removes color from a block");
        }

        ItemStack item = new ItemStack(Material.BRUSH);
        ItemMeta meta = item.getItemMeta();

        if (customModelData > 0) {
            meta.setCustomModelData(customModelData);
        }

        meta.setDisplayName(HexUtils.colorize(name));
        meta.setLore(lore.stream().map(HexUtils::colorize).collect(Collectors.toList()));

        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_UNBREAKABLE);

        if (meta instanceof Damageable damageable) {
            damageable.setDamage(0);
        }

        PersistentDataContainer pdc = meta.getPersistentDataContainer();
        // A cleaner carries only the type tag and has no color tag.
        pdc.set(BrushKeys.TYPE, PersistentDataType.STRING, "cleaner");

        item.setItemMeta(meta);
        return item;
    }

    private String hex(BrushColor color) {
        String h = color.getDefaultHex();
        return h.startsWith("#") ? h.substring(1) : h;
    }

    private String capitalize(BrushColor color) {
        // "LIGHT_BLUE" becomes ["light", "blue"] and then "Light Blue", and trim removes the space
        // added after the last word.
        String[] parts = color.name().toLowerCase().split("_");
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1)).append(' ');
        }
        return sb.toString().trim();
    }
}
