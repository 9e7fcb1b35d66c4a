// Stand-in for Paper's NamespacedKey: a plug-in's namespace and a key.
package org.bukkit;

import org.bukkit.plugin.Plugin;

public record NamespacedKey(String namespace, String key) {

    public NamespacedKey(Plugin plugin, String key) {
        this(plugin.getName().toLowerCase(), key);
    }

    @Override
    public String toString() { return namespace + ":" + key; }
}
