package dev.dormedex.coloredbrushes.paint;

import org.bukkit.Material;

/**
 * Describes one family of paintable blocks in vanilla Minecraft.
 * Color variants are named by prepending a dye color name to a fixed suffix;
 * some families also have an uncolored base block.
 */
public enum PaintCategory {

    GLAZED_TERRACOTTA("_GLAZED_TERRACOTTA", null, Material.TERRACOTTA, true, SpecialHandling.NONE),
    TERRACOTTA("_TERRACOTTA", Material.TERRACOTTA, Material.TERRACOTTA, true, SpecialHandling.NONE),
    STAINED_GLASS_PANE("_STAINED_GLASS_PANE", Material.GLASS_PANE, Material.GLASS_PANE, true, SpecialHandling.NONE),
    STAINED_GLASS("_STAINED_GLASS", Material.GLASS, Material.GLASS, true, SpecialHandling.NONE),
    CANDLE("_CANDLE", Material.CANDLE, Material.CANDLE, true, SpecialHandling.NONE),

    // Shulker boxes require content-preservation logic (see PaintService.paintShulker),
    // so this category is marked as requiring special handling at runtime.
    SHULKER_BOX("_SHULKER_BOX", Material.SHULKER_BOX, Material.SHULKER_BOX, true, SpecialHandling.SHULKER),

    CONCRETE_POWDER("_CONCRETE_POWDER", null, null, false, SpecialHandling.NONE),
    CONCRETE("_CONCRETE", null, null, false, SpecialHandling.NONE),
    CARPET("_CARPET", null, null, false, SpecialHandling.NONE),
    WOOL("_WOOL", null, null, false, SpecialHandling.NONE),
    BED("_BED", null, null, false, SpecialHandling.BED);

    private final String suffix;
    private final Material base;         // null if the family has no uncolored block
    private final Material cleanTarget;  // block we reset to when cleaning (null = not cleanable)
    private final boolean cleanerAllowed;
    private final SpecialHandling special;

    PaintCategory(String suffix, Material base, Material cleanTarget, boolean cleanerAllowed, SpecialHandling special) {
        this.suffix = suffix;
        this.base = base;
        this.cleanTarget = cleanTarget;
        this.cleanerAllowed = cleanerAllowed;
        this.special = special;
    }

    public String getSuffix() {
        return suffix;
    }

    public Material getBase() {
        return base;
    }

    public Material getCleanTarget() {
        return cleanTarget;
    }

    public boolean isCleanerAllowed() {
        return cleanerAllowed;
    }

    public SpecialHandling getSpecial() {
        return special;
    }
}
