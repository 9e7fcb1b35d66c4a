// Stand-in for Paper's RecipeChoice.
package org.bukkit.inventory;

import java.util.function.Predicate;

import org.bukkit.Material;

public interface RecipeChoice extends Predicate<ItemStack> {

    class MaterialChoice implements RecipeChoice {

        private final Material material;

        public MaterialChoice(Material material) {
            // Unlike Bukkit, this stub does not reject air.
            this.material = material;
        }

        @Override
        public boolean test(ItemStack item) { return item.getType() == material; }
    }
}
