// Stand-in for Paper's Block: its data, and the contents of a shulker box there.
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.inventory.Inventory;

import standin.Data;

public class Block {

    private final World world;
    private final int x;
    private final int y;
    private final int z;
    private BlockData data = Data.of(Material.AIR);
    private Inventory contents;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Material getType() { return ((Data) data).material; }
    public BlockData getBlockData() { return data.clone(); }
    public World getWorld() { return world; }
    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }
    public Location getLocation() { return new Location(world, x, y, z); }
    public Block getRelative(BlockFace face) { return world.getBlockAt(x + face.x, y + face.y, z + face.z); }
    public BlockState getState() { return getState(true); }

    /**
     * applyPhysics is ignored here, whereas Bukkit runs physics when it is true.
     */
    public void setBlockData(BlockData newData, boolean applyPhysics) {
        Material type = ((Data) newData).material;
        if (type != getType()) {
            contents = type.name().endsWith("SHULKER_BOX") ? new Inventory(27) : null;
        }
        data = newData.clone();
    }

    public BlockState getState(boolean useSnapshot) {
        if (contents == null) {
            return new BlockState(this);
        }
        Inventory inventory = contents;
        if (useSnapshot) {
            inventory = new Inventory(27);
            inventory.setContents(contents.getContents());
        }
        return new ShulkerBox(this, inventory);
    }

    void update(Inventory inventory) {
        if (contents != null) {
            contents.setContents(inventory.getContents());
        }
    }

    @Override
    public String toString() { return data + (contents == null ? "" : " contents " + contents); }
}
