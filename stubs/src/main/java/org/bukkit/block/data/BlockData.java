// Stand-in for Paper's BlockData.
package org.bukkit.block.data;

public interface BlockData {
    BlockData clone();
}
