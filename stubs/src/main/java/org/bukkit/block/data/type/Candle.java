// Stand-in for Paper's Candle.
package org.bukkit.block.data.type;

import org.bukkit.block.data.Waterlogged;

/**
 * Bukkit's also extends Lightable.
 */
public interface Candle extends Waterlogged {
    int getCandles();
    void setCandles(int candles);
    boolean isLit();
    void setLit(boolean lit);
}
