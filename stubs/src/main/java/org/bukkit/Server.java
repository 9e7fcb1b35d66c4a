// Stand-in for Paper's Server: the in-memory server holding the plug-ins, players, recipes, commands and one world.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Recipe;
import org.bukkit.plugin.PluginManager;

public class Server {

    public PrintStream out = System.out;
    public final File root;
    public final World world = new World("world");
    public final Map<String, Player> players = new LinkedHashMap<>();
    public final Map<NamespacedKey, Recipe> recipes = new LinkedHashMap<>();
    public final Map<String, PluginCommand> commands = new HashMap<>();
    private final PluginManager pluginManager = new PluginManager();

    public Server(File root) {
        this.root = root;
        Bukkit.server = this;
        Logger logger = Logger.getLogger("");
        for (Handler handler : logger.getHandlers()) {
            logger.removeHandler(handler);
        }
        // Unlike Bukkit, this drops every root log handler and prints each record to the current
        // out, so reassigning out also redirects log lines.
        logger.addHandler(new Handler() {
            public void publish(LogRecord record) { out.println("[" + record.getLoggerName() + "] " + record.getMessage()); }
            public void flush() { }
            public void close() { }
        });
    }

    public PluginManager getPluginManager() { return pluginManager; }
}
