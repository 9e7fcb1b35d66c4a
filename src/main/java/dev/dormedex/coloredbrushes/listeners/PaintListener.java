/*
 * Acts only on main-hand right-clicks on a block. BrushMeta.read turns the held item into brush
 * data, and null means the item is not a brush. Cleaners go to PaintService.clean and coloured
 * brushes to PaintService.paint with their colour. Each call returns whether the block changed,
 * and only then is the event cancelled.
 */
package dev.dormedex.coloredbrushes.listeners;

import dev.dormedex.coloredbrushes.ColoredBrushesPlugin;
import dev.dormedex.coloredbrushes.items.BrushMeta;
import dev.dormedex.coloredbrushes.paint.PaintService;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;

/**
 * Paints or cleans the block that a player right-clicks with one of our brushes.
 */
public class PaintListener implements Listener {

    private final ColoredBrushesPlugin plugin;

    public PaintListener(ColoredBrushesPlugin plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onInteract(PlayerInteractEvent event) {
        // Bukkit fires this event once per hand, so the HAND check makes one click paint at most
        // once.
        if (event.getAction() != Action.RIGHT_CLICK_BLOCK || event.getHand() != EquipmentSlot.HAND) return;

        BrushMeta brush = BrushMeta.read(event.getItem());
        if (brush == null) return;

        PaintService paintService = plugin.getPaintService();
        Player player = event.getPlayer();
        Block block = event.getClickedBlock();
        boolean changed = brush.isCleaner()
                ? paintService.clean(player, block)
                : paintService.paint(player, block, brush.getColor());

        // Stop the vanilla brush from acting on the block we just changed
        if (changed) {
            event.setCancelled(true);
        }
    }
}
