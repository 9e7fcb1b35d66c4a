// Stand-in for Paper's ShapelessRecipe: matches a grid that holds its ingredients in any order, and nothing else.
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Keyed;
import org.bukkit.NamespacedKey;

public class ShapelessRecipe implements Recipe, Keyed {

    private final NamespacedKey key;
    private final ItemStack result;
    private final List<RecipeChoice> choices = new ArrayList<>();

    public ShapelessRecipe(NamespacedKey key, ItemStack result) {
        this.key = key;
        this.result = result;
    }

    public NamespacedKey getKey() { return key; }
    public ItemStack getResult() { return result.clone(); }
    /**
     * There is no cap here, whereas Bukkit throws when a tenth ingredient is added.
     */
    public void addIngredient(RecipeChoice choice) { choices.add(choice); }

    public boolean matches(ItemStack[] grid) {
        List<ItemStack> left = new ArrayList<>(Arrays.stream(grid).filter(Objects::nonNull).toList());
        for (RecipeChoice choice : choices) {
            ItemStack hit = left.stream().filter(choice).findFirst().orElse(null);
            if (hit == null) {
                return false;
            }
            left.remove(hit);
        }
        return left.isEmpty();
    }
}
