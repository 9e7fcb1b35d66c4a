// Stand-in for Paper's PluginManager: loads plug-ins from a jar or folder, enables each after what it softdepends on, and runs events.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {

    private final Map<String, JavaPlugin> plugins = new LinkedHashMap<>();
    private final List<Listener> listeners = new ArrayList<>();

    public Plugin getPlugin(String name) { return plugins.get(name); }
    /**
     * The plugin argument is ignored, whereas Bukkit throws for a plugin that is not enabled.
     */
    public void registerEvents(Listener listener, Plugin plugin) { listeners.add(listener); }

    public void callEvent(Event event) {
        for (Listener listener : List.copyOf(listeners)) {
            // Only public handlers are called, in reflection order, whereas Bukkit also takes
            // non-public ones, sorts them by priority and honours ignoreCancelled.
            for (Method method : listener.getClass().getMethods()) {
                if (!method.isAnnotationPresent(EventHandler.class) || !method.getParameterTypes()[0].isInstance(event)) {
                    continue;
                }
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException ex) {
                    Bukkit.getLogger().severe("Could not pass " + event.getClass().getSimpleName() + ": " + ex.getCause());
                }
            }
        }
    }

    public JavaPlugin load(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        FileConfiguration description;
        try (Reader in = new InputStreamReader(loader.findResource("plugin.yml").openStream(), StandardCharsets.UTF_8)) {
            description = YamlConfiguration.loadConfiguration(in);
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getString("main")).getConstructor().newInstance();
        if (description.get("commands") instanceof Map<?, ?> commands) {
            commands.keySet().forEach(command -> Bukkit.server.commands.put(String.valueOf(command), new PluginCommand()));
        }
        add(plugin, description.getString("name"), loader, description.getStringList("softdepend"));
        return plugin;
    }

    public void add(JavaPlugin plugin, String name, URLClassLoader loader, List<String> softDepend) {
        plugin.init(name, new File(Bukkit.server.root, "plugins/" + name), loader, softDepend);
        plugins.put(name, plugin);
    }

    public void enableAll() { plugins.values().forEach(this::enable); }

    private void enable(JavaPlugin plugin) {
        if (!plugin.isEnabled()) {
            plugin.softDepend.stream().map(plugins::get).filter(Objects::nonNull).forEach(this::enable);
            plugin.setEnabled(true);
        }
    }

    public void disableAll() {
        List<JavaPlugin> enabled = new ArrayList<>(plugins.values());
        Collections.reverse(enabled);
        enabled.forEach(plugin -> plugin.setEnabled(false));
    }
}
