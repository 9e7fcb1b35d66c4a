/*
 * Expands each &#RRGGBB into the &x&R&R&G&G&B&B form, then turns every & code into a section-sign
 * code; for example, &#a1b2c3 becomes §x§a§1§b§2§c§3.
 */
package dev.dormedex.coloredbrushes.items;

import java.util.regex.Pattern;

import org.bukkit.ChatColor;

public final class HexUtils {

    private static final Pattern HEX = Pattern.compile("&#([0-9a-fA-F]{6})");

    private HexUtils() {
    }

    public static String colorize(String text) {
        String expanded = HEX.matcher(text).replaceAll(match -> "&x" + match.group(1).replaceAll("(.)", "&$1"));
        return ChatColor.translateAlternateColorCodes('&', expanded);
    }
}
