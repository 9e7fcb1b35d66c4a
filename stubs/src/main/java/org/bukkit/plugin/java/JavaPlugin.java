// Stand-in for Paper's JavaPlugin: its name, data folder, bundled resources and config, handed in by the stand-in's loader.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;

public abstract class JavaPlugin implements Plugin {

    public List<String> softDepend;
    private String name;
    private File dataFolder;
    private URLClassLoader loader;
    private boolean enabled;
    private FileConfiguration config;

    public void init(String name, File dataFolder, URLClassLoader loader, List<String> softDepend) {
        this.name = name;
        this.dataFolder = dataFolder;
        this.loader = loader;
        this.softDepend = softDepend;
    }

    public String getName() { return name; }
    public boolean isEnabled() { return enabled; }
    public File getDataFolder() { return dataFolder; }
    public Logger getLogger() { return Logger.getLogger(name); }
    public Server getServer() { return Bukkit.server; }
    /**
     * Any command of that name is returned, whereas Bukkit gives null unless this plugin owns it.
     */
    public PluginCommand getCommand(String command) { return Bukkit.server.commands.get(command); }
    public void onEnable() { }
    public void onDisable() { }

    public void setEnabled(boolean enable) {
        if (enabled != enable) {
            enabled = enable;
            if (enable) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        try (InputStream in = getResource("config.yml")) {
            if (in != null) {
                config.setDefaults(YamlConfiguration.loadConfiguration(new InputStreamReader(in, StandardCharsets.UTF_8)));
            }
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    public void saveDefaultConfig() {
        if (!new File(dataFolder, "config.yml").exists()) {
            saveResource("config.yml", false);
        }
    }

    public void saveConfig() {
        try {
            getConfig().save(new File(dataFolder, "config.yml"));
        } catch (IOException ex) {
            getLogger().severe("Could not save config.yml: " + ex);
        }
    }

    public InputStream getResource(String path) throws IOException {
        URL url = loader.findResource(path);
        return url == null ? null : url.openStream();
    }

    public void saveResource(String path, boolean replace) {
        File file = new File(dataFolder, path);
        try (InputStream in = getResource(path)) {
            if (in == null) {
                throw new IllegalArgumentException("The resource " + path + " is not bundled in " + name);
            }
            // An existing file with replace false is skipped silently, whereas Bukkit logs a
            // warning.
            if (replace || !file.exists()) {
                file.getParentFile().mkdirs();
                Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        } catch (IOException ex) {
            // Bukkit logs a failed write instead of throwing.
            throw new UncheckedIOException(ex);
        }
    }
}
