// Stand-in for Paper's Damageable.
package org.bukkit.inventory.meta;

public interface Damageable {
    int getDamage();
    void setDamage(int damage);
}
