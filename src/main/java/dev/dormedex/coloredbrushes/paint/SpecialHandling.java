package dev.dormedex.coloredbrushes.paint;

/** Marks a {@link PaintCategory} as needing specialized handling that goes beyond a simple block-material swap. */
public enum SpecialHandling {
    NONE,
    BED,
    SHULKER
}
