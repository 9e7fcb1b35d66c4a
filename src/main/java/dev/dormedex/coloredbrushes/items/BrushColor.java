/*
 * Lists the sixteen brush colors, each with a default hex tint. configKey maps LIGHT_BLUE to the
 * config key light_blue, and getDyeMaterial looks up LIGHT_BLUE_DYE, returning null from
 * matchMaterial if no such material exists.
 */
package dev.dormedex.coloredbrushes.items;

import org.bukkit.Material;

public enum BrushColor {

    WHITE("#F9FFFE"),
    ORANGE("#F9801D"),
    MAGENTA("#C74EBD"),
    LIGHT_BLUE("#3AB3DA"),
    YELLOW("#FED83D"),
    LIME("#80C71F"),
    PINK("#F38BAA"),
    GRAY("#474F52"),
    LIGHT_GRAY("#9D9D97"),
    CYAN("#169C9C"),
    PURPLE("#8932B8"),
    BLUE("#3C44AA"),
    BROWN("#835432"),
    GREEN("#5E7C16"),
    RED("#B02E26"),
    BLACK("#1D1D21");

    private final String defaultHex;

    BrushColor(String defaultHex) {
        this.defaultHex = defaultHex;
    }

    public String getDefaultHex() {
        return defaultHex;
    }

    public String configKey() {
        return name().toLowerCase();
    }

    public Material getDyeMaterial() {
        return Material.matchMaterial(name() + "_DYE");
    }
}
