// Stand-in for Paper's BlockState.
package org.bukkit.block;

public class BlockState {

    protected final Block block;

    BlockState(Block block) {
        this.block = block;
    }

    /**
     * Writes nothing back, unlike Bukkit.
     */
    public boolean update(boolean force, boolean applyPhysics) { return true; }
}
