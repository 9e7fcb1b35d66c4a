/*
 * Registers shapeless crafting recipes that turn a brush plus a dye into a colored brush, and a
 * brush plus a water bucket into a cleaner. It records every key it registers, so it can remove
 * them later and tell whether a key is one of its own. reload removes the earlier keys before
 * adding the same keys again.
 */
package dev.dormedex.coloredbrushes.recipes;

import dev.dormedex.coloredbrushes.ColoredBrushesPlugin;
import dev.dormedex.coloredbrushes.items.BrushColor;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.RecipeChoice;
import org.bukkit.inventory.ShapelessRecipe;

public class RecipeManager {

    private final ColoredBrushesPlugin plugin;
    private final List<NamespacedKey> registeredKeys = new ArrayList<>();

    public RecipeManager(ColoredBrushesPlugin plugin) {
        this.plugin = plugin;
    }

    public void reload() {
        unload();
        registerAll();
    }

    private void registerAll() {
        // When the setting is missing it counts as true. When it is false, nothing is registered,
        // so isOurRecipe returns false for every key.
        if (!plugin.getConfig().getBoolean("recipes.enabled", true)) {
            return;
        }
        for (BrushColor color : BrushColor.values()) {
            Material dye = color.getDyeMaterial();
            // A color with no dye material gets no recipe.
            if (dye == null) continue;

            // A constant named RED would give the key craft_red in the plugin's namespace.
            NamespacedKey key = new NamespacedKey(plugin, "craft_" + color.name().toLowerCase());
            ItemStack result = plugin.getBrushItemFactory().createColored(color);
            ShapelessRecipe recipe = new ShapelessRecipe(key, result);
            recipe.addIngredient(new RecipeChoice.MaterialChoice(Material.BRUSH));
            recipe.addIngredient(new RecipeChoice.MaterialChoice(dye));
            Bukkit.addRecipe(recipe);
            registeredKeys.add(key);
        }

        // Cleaner recipe
        NamespacedKey cleanerKey = new NamespacedKey(plugin, "craft_cleaner");
        ItemStack cleanerResult = plugin.getBrushItemFactory().createCleaner();
        ShapelessRecipe cleanerRecipe = new ShapelessRecipe(cleanerKey, cleanerResult);
        cleanerRecipe.addIngredient(new RecipeChoice.MaterialChoice(Material.BRUSH));
        cleanerRecipe.addIngredient(new RecipeChoice.MaterialChoice(Material.WATER_BUCKET));
        Bukkit.addRecipe(cleanerRecipe);
        registeredKeys.add(cleanerKey);
    }

    public void unload() {
        for (NamespacedKey key : registeredKeys) {
            Bukkit.removeRecipe(key);
        }
        // The list is cleared so the next registration starts with no stale keys.
        registeredKeys.clear();
    }

    /**
     * Only keys registered since the last unload match.
     */
    public boolean isOurRecipe(NamespacedKey key) {
        return registeredKeys.contains(key);
    }
}
