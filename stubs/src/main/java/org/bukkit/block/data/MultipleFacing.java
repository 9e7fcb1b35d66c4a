// Stand-in for Paper's MultipleFacing.
package org.bukkit.block.data;

import java.util.Set;

import org.bukkit.block.BlockFace;

/**
 * Lacks Bukkit's getFaces.
 */
public interface MultipleFacing extends BlockData {
    Set<BlockFace> getAllowedFaces();
    boolean hasFace(BlockFace face);
    void setFace(BlockFace face, boolean has);
}
