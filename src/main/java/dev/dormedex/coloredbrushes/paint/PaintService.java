package dev.dormedex.coloredbrushes.paint;

import dev.dormedex.coloredbrushes.hooks.CoreProtectHook;
import dev.dormedex.coloredbrushes.items.BrushColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.BlockState;
import org.bukkit.block.ShulkerBox;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.block.data.MultipleFacing;
import org.bukkit.block.data.Waterlogged;
import org.bukkit.block.data.type.Bed;
import org.bukkit.block.data.type.Candle;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Core paint & cleaning logic.
 *
 * <h3>How block recoloring works</h3>
 * Vanilla Minecraft colored blocks are named consistently:
 * {@code <DYE_COLOR>_<VARIANT>}, e.g. {@code RED_TERRACOTTA},
 * {@code LIGHT_BLUE_BED}. The {@link BrushColor} name is prepended to the
 * variant suffix of the current block type to get the new material.
 *
 * <h3>Orientation / block state preservation</h3>
 * Properties like facing/waterlogged/etc. are preserved by re-creating the
 * block as BlockData and copying over any properties both old and new share.
 *
 * <h3>Adding more block families</h3>
 * Append another {@link PaintCategory} entry with the right suffix and, if the
 * family has one, its {@code base}/{@code cleanTarget} block.
 */
public class PaintService {

    private final CoreProtectHook coreProtectHook;
    private boolean loggingEnabled = true;

    // Toggleable debug logging, off by default.
    private boolean debugEnabled = false;

    public PaintService(CoreProtectHook coreProtectHook) {
        this.coreProtectHook = coreProtectHook;
    }

    public void setLoggingEnabled(boolean enabled) {
        this.loggingEnabled = enabled;
    }

    public void setDebugEnabled(boolean enabled) {
        this.debugEnabled = enabled;
    }

    /**
     * Attempts to paint the clicked block with the given color.
     *
     * @return {@code true} if the block actually changed.
     */
    public boolean paint(Player player, Block block, BrushColor targetColor) {
        Material currentType = block.getType();
        PaintCategory category = findCategory(currentType);
        if (category == null) return false;

        BrushColor currentColor = extractColor(currentType, category);

        // Already that color - nothing changes
        if (currentColor == targetColor) return false;

        Material newMaterial = Material.matchMaterial(targetColor.name() + category.getSuffix());
        if (newMaterial == null) return false;

        applyChange(player, block, category, newMaterial);
        return true;
    }

    /**
     * Attempts to clean the clicked block back to the category's neutral form.
     *
     * @return {@code true} if the block actually changed.
     */
    public boolean clean(Player player, Block block) {
        Material currentType = block.getType();
        PaintCategory category = findCategory(currentType);
        if (category == null || !category.isCleanerAllowed()) return false;

        Material cleanTarget = category.getCleanTarget();
        if (cleanTarget == null || currentType == cleanTarget) return false;

        applyChange(player, block, category, cleanTarget);
        return true;
    }

    private void applyChange(Player player, Block block, PaintCategory category, Material newMaterial) {
        debug("applyChange(): category=" + category + " special=" + category.getSpecial()
                + " block=" + block.getType() + " -> " + newMaterial);
        switch (category.getSpecial()) {
            case BED -> paintBed(player, block, newMaterial);
            case SHULKER -> paintShulker(player, block, newMaterial);
            case NONE -> paintGeneric(player, block, newMaterial);
        }
    }

    // ----- Generic single-block paint (most block families) -----

    private void paintGeneric(Player player, Block block, Material newMaterial) {
        Material oldType = block.getType();
        // Snapshot the old BlockData before we overwrite the block
        BlockData oldData = block.getBlockData().clone();
        BlockData newData = Bukkit.createBlockData(newMaterial);
        copyRelevantProperties(oldData, newData);
        block.setBlockData(newData, true);
        logChange(player, block.getLocation(), oldType, oldData, newMaterial, block.getBlockData());
    }

    // ----- Bed handling -----

    /**
     * Paints a bed by recreating BOTH halves of the bed block.
     */
    private void paintBed(Player player, Block clicked, Material newMaterial) {
        BlockData blockData = clicked.getBlockData();
        if (!(blockData instanceof Bed bed)) return;

        Bed.Part part = bed.getPart();
        BlockFace facing = bed.getFacing();

        Block otherHalf = part == Bed.Part.FOOT
                ? clicked.getRelative(facing)
                : clicked.getRelative(facing.getOppositeFace());

        // Snapshot both halves BEFORE touching either of them
        Material oldClickedType = clicked.getType();
        BlockData oldClickedData = clicked.getBlockData().clone();
        Material oldOtherType = otherHalf.getType();
        BlockData oldOtherData = otherHalf.getBlockData().clone();

        setBedBlock(clicked, newMaterial, part, facing);
        setBedBlock(otherHalf, newMaterial, part == Bed.Part.FOOT ? Bed.Part.HEAD : Bed.Part.FOOT, facing);

        logChange(player, clicked.getLocation(), oldClickedType, oldClickedData, newMaterial, clicked.getBlockData());
        logChange(player, otherHalf.getLocation(), oldOtherType, oldOtherData, newMaterial, otherHalf.getBlockData());
    }

    /**
     * Recreates a single bed half at the requested part/facing and sets it on
     * the block without applying physics.
     */
    private void setBedBlock(Block target, Material material, Bed.Part part, BlockFace facing) {
        BlockData newData = Bukkit.createBlockData(material);
        if (newData instanceof Bed newBed) {
            newBed.setPart(part);
            newBed.setFacing(facing);
        }
        target.setBlockData(newData, false);
    }

    // ----- Shulker box content preservation -----

    private void paintShulker(Player player, Block block, Material newMaterial) {
        debug("paintShulker() CALLED for block " + block.getType() + " -> " + newMaterial
                + " at " + formatLoc(block));
        BlockState oldState = block.getState();
        if (!(oldState instanceof ShulkerBox oldShulker)) {
            debug("paintShulker(): oldState is NOT a ShulkerBox ("
                    + oldState.getClass() + ") — falling back to paintGeneric(), "
                    + "CONTENT WILL BE LOST if this really was a shulker!");
            paintGeneric(player, block, newMaterial);
            return;
        }

        Material oldType = block.getType();
        BlockData oldData = block.getBlockData().clone();

        ItemStack[] contents = oldShulker.getInventory().getContents().clone();
        debug("shulker paint: captured " + countItems(contents) + " item stack(s) from "
                + oldType + " at " + formatLoc(block));

        BlockData newData = Bukkit.createBlockData(newMaterial);
        if (oldData instanceof Directional oldDir && newData instanceof Directional newDir) {
            if (newDir.getFaces().contains(oldDir.getFacing())) {
                newDir.setFacing(oldDir.getFacing());
            }
        }

        block.setBlockData(newData, false);
        debug("shulker paint: block data set to " + newMaterial + ", block type is now "
                + block.getType());

        // Use the live state (getState(false)) of the newly placed block rather than
        // a snapshot, so the contents go straight into its tile entity.
        BlockState newLiveState = block.getState(false);
        if (newLiveState instanceof ShulkerBox newShulker) {
            newShulker.getInventory().setContents(contents);
            debug("shulker paint: restored via LIVE state, inventory now has "
                    + countItems(newShulker.getInventory().getContents()) + " item stack(s)");
        } else {
            debug("shulker paint: live state was NOT a ShulkerBox ("
                    + newLiveState.getClass() + ") — falling back to snapshot+update");
            BlockState fallbackState = block.getState();
            if (fallbackState instanceof ShulkerBox fallbackShulker) {
                fallbackShulker.getInventory().setContents(contents);
                fallbackState.update(true, false);
                debug("shulker paint: restored via snapshot+update");
            } else {
                debug("shulker paint: FAILED — new block state is not a ShulkerBox at all ("
                        + fallbackState.getClass() + "). Content is lost.");
            }
        }

        // Verify after the fact
        BlockState verifyState = block.getState(false);
        if (verifyState instanceof ShulkerBox verify) {
            debug("shulker paint: FINAL check — block now has "
                    + countItems(verify.getInventory().getContents()) + " item stack(s)");
        }

        logChange(player, block.getLocation(), oldType, oldData, newMaterial, block.getBlockData());
    }

    private int countItems(ItemStack[] contents) {
        int count = 0;
        for (ItemStack item : contents) {
            if (item != null && item.getType() != Material.AIR) count++;
        }
        return count;
    }

    private String formatLoc(Block block) {
        return block.getWorld().getName() + " "
                + block.getX() + "," + block.getY() + "," + block.getZ();
    }

    private void debug(String message) {
        if (debugEnabled) {
            Bukkit.getLogger().info("[ColoredBrushes/DEBUG] " + message);
        }
    }

    // ----- Helpers -----

    private void logChange(Player player, Location loc, Material oldType, BlockData oldData,
            Material newType, BlockData newData) {
        if (!loggingEnabled || coreProtectHook == null || !coreProtectHook.isAvailable()) return;
        coreProtectHook.logBlockChange(player.getName(), loc, oldType, oldData, newType, newData);
    }

    /**
     * Copies the relevant block properties (waterlogged, facing, connections,
     * candle counts/lit state) from the old block data onto the new one,
     * but ONLY for properties the new block actually supports.
     */
    private void copyRelevantProperties(BlockData oldData, BlockData newData) {
        if (oldData instanceof Waterlogged oldW && newData instanceof Waterlogged newW) {
            newW.setWaterlogged(oldW.isWaterlogged());
        }
        if (oldData instanceof Directional oldDir && newData instanceof Directional newDir) {
            if (newDir.getFaces().contains(oldDir.getFacing())) {
                newDir.setFacing(oldDir.getFacing());
            }
        }
        if (oldData instanceof MultipleFacing oldMF && newData instanceof MultipleFacing newMF) {
            for (BlockFace face : oldMF.getAllowedFaces()) {
                if (newMF.getAllowedFaces().contains(face)) {
                    newMF.setFace(face, oldMF.hasFace(face));
                }
            }
        }
        if (oldData instanceof Candle oldCandle && newData instanceof Candle newCandle) {
            newCandle.setCandles(oldCandle.getCandles());
            newCandle.setLit(oldCandle.isLit());
        }
    }

    private PaintCategory findCategory(Material material) {
        for (PaintCategory category : PaintCategory.values()) {
            if (category.getBase() != null && material == category.getBase()) {
                return category;
            }
            String name = material.name();
            if (name.endsWith(category.getSuffix())) {
                String prefix = name.substring(0, name.length() - category.getSuffix().length());
                if (isValidColorPrefix(prefix)) return category;
            }
        }
        return null;
    }

    // Returns the color of a colored (non-base) block, or null if it IS the
    // category's base block. The category must be the one findCategory() found
    // for this material, so the suffix can be stripped.
    private BrushColor extractColor(Material material, PaintCategory category) {
        if (category.getBase() != null && material == category.getBase()) return null;
        String name = material.name();
        String prefix = name.substring(0, name.length() - category.getSuffix().length());
        try {
            return BrushColor.valueOf(prefix);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    private boolean isValidColorPrefix(String prefix) {
        try {
            BrushColor.valueOf(prefix);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
