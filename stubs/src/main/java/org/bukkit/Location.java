// Stand-in for Paper's Location.
package org.bukkit;

public record Location(World world, double x, double y, double z) {

    /**
     * Prints a compact form with whole coordinates, unlike Bukkit's Location{world=…} text.
     */
    @Override
    public String toString() { return world.getName() + " " + (int) x + "," + (int) y + "," + (int) z; }
}
