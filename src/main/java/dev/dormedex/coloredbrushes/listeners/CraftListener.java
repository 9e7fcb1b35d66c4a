package dev.dormedex.coloredbrushes.listeners;

import dev.dormedex.coloredbrushes.ColoredBrushesPlugin;

import org.bukkit.Keyed;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Keeps the paint-brush's remaining durability when the brush is used as an
 * ingredient in one of our crafting recipes.
 */
public class CraftListener implements Listener {

    private final ColoredBrushesPlugin plugin;

    public CraftListener(ColoredBrushesPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPrepareCraft(PrepareItemCraftEvent event) {
        Recipe recipe = event.getRecipe();
        if (!(recipe instanceof Keyed keyedRecipe)) return;

        NamespacedKey key = keyedRecipe.getKey();
        if (!plugin.getRecipeManager().isOurRecipe(key)) return;

        CraftingInventory inv = event.getInventory();

        // Find the brush ingredient in the grid and read its durability
        ItemStack brushIngredient = null;
        for (ItemStack stack : inv.getMatrix()) {
            if (stack != null && stack.getType() == Material.BRUSH) {
                brushIngredient = stack;
                break;
            }
        }
        if (brushIngredient == null) return;

        int damage = 0;
        ItemMeta brushMeta = brushIngredient.getItemMeta();
        if (brushMeta instanceof Damageable damageable) {
            damage = damageable.getDamage();
        }

        // The currently-computed result
        ItemStack result = inv.getResult();
        if (result == null) {
            return; // nothing to modify
        }

        // Apply the same damage value to the result
        ItemStack fixedResult = result.clone();
        ItemMeta resultMeta = fixedResult.getItemMeta();
        if (resultMeta instanceof Damageable damageableResult) {
            damageableResult.setDamage(damage);
            fixedResult.setItemMeta(resultMeta);
        }

        inv.setResult(fixedResult);
    }
}
