/*
 * Loads chat messages from a per-language YAML file in the lang folder, with the bundled English
 * file as a key-by-key fallback. load() must run before get().
 */
package dev.dormedex.coloredbrushes.config;

import dev.dormedex.coloredbrushes.ColoredBrushesPlugin;

import java.io.File;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public class Lang {

    private final ColoredBrushesPlugin plugin;
    private YamlConfiguration messages;
    private YamlConfiguration fallback;

    public Lang(ColoredBrushesPlugin plugin) {
        this.plugin = plugin;
    }

    public void load(String code) {
        File langDir = new File(plugin.getDataFolder(), "lang");
        if (!langDir.exists()) {
            langDir.mkdirs();
        }

        // Always extract bundled en.yml as fallback
        File enFile = new File(langDir, "en.yml");
        if (!enFile.exists()) {
            plugin.saveResource("lang/en.yml", false);
        }
        fallback = YamlConfiguration.loadConfiguration(enFile);

        // A null or blank code means English, and any other code is lowercased and trimmed, so "
        // DE " selects lang/de.yml.
        String normalized = (code == null || code.isBlank()) ? "en" : code.toLowerCase().trim();
        File target = new File(langDir, normalized + ".yml");

        if (!target.exists()) {
            // The bundled file is copied only when none exists on disk, so edited files survive.
            // saveResource throws IllegalArgumentException when no such resource is bundled.
            try {
                plugin.saveResource("lang/" + normalized + ".yml", false);
            } catch (IllegalArgumentException ex) {
                // Resource not bundled — fall back to en
                target = enFile;
            }
        }

        messages = target.exists()
                ? YamlConfiguration.loadConfiguration(target)
                : fallback;
    }

    public String get(String key) {
        String value = messages.getString(key);
        // A key missing from both files comes back as the key text itself, so an absent message
        // shows its key instead of null.
        if (value == null) {
            value = fallback.getString(key, key);
        }
        return ChatColor.translateAlternateColorCodes('&', value);
    }
}
