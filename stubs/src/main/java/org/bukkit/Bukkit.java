// Stand-in for Paper's Bukkit: static access to the one in-memory Server.
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.block.data.BlockData;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

import standin.Data;

public final class Bukkit {

    public static Server server;

    private Bukkit() {
    }

    public static PluginManager getPluginManager() { return server.getPluginManager(); }
    public static Logger getLogger() { return Logger.getLogger("Server"); }
    public static BlockData createBlockData(Material material) { return Data.of(material); }
    public static boolean addRecipe(Recipe recipe) { return server.recipes.putIfAbsent(((Keyed) recipe).getKey(), recipe) == null; }
    public static boolean removeRecipe(NamespacedKey key) { return server.recipes.remove(key) != null; }
    /**
     * Returns the server's modifiable player-map values, where Bukkit gives an unmodifiable view.
     */
    public static Player getPlayerExact(String name) { return server.players.get(name.toLowerCase()); }
    public static Collection<Player> getOnlinePlayers() { return server.players.values(); }
}
