/*
 * Holds the two persistent-data keys that tag brush items. Both stay null until init is called
 * with the plugin instance at enable.
 */
package dev.dormedex.coloredbrushes.items;

import dev.dormedex.coloredbrushes.ColoredBrushesPlugin;

import org.bukkit.NamespacedKey;

public final class BrushKeys {

    public static NamespacedKey TYPE;
    public static NamespacedKey COLOR;

    private BrushKeys() {
    }

    public static void init(ColoredBrushesPlugin plugin) {
        TYPE = new NamespacedKey(plugin, "brush_type");
        COLOR = new NamespacedKey(plugin, "brush_color");
    }
}
