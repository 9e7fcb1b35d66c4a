/*
 * Starts the paintbrush plugin. On enable it adds any missing default keys to the saved config,
 * creates the brush data keys, the language messages, the block-logging hook, the item factory,
 * the paint service and the recipe manager, and then registers the listeners and the command.
 * Other classes reach these shared objects through the getters, so the getters return null until
 * onEnable has run. reload() re-reads the config and passes the new language, logging, debug and
 * recipe settings to the existing objects without rebuilding them.
 */
package dev.dormedex.coloredbrushes;

import dev.dormedex.coloredbrushes.commands.ColoredBrushesCommand;
import dev.dormedex.coloredbrushes.config.Lang;
import dev.dormedex.coloredbrushes.hooks.CoreProtectHook;
import dev.dormedex.coloredbrushes.items.BrushItemFactory;
import dev.dormedex.coloredbrushes.items.BrushKeys;
import dev.dormedex.coloredbrushes.listeners.CraftListener;
import dev.dormedex.coloredbrushes.listeners.PaintListener;
import dev.dormedex.coloredbrushes.paint.PaintService;
import dev.dormedex.coloredbrushes.recipes.RecipeManager;

import org.bukkit.plugin.java.JavaPlugin;

public class ColoredBrushesPlugin extends JavaPlugin {

    private Lang lang;
    private BrushItemFactory brushItemFactory;
    private PaintService paintService;
    private RecipeManager recipeManager;
    private CoreProtectHook coreProtectHook;

    @Override
    public void onEnable() {
        // Saving the config after copyDefaults writes any keys that an older file on disk lacks,
        // and it keeps the values the server owner already set.
        saveDefaultConfig();
        getConfig().options().copyDefaults(true);
        saveConfig();

        // The keys must exist before any brush item is built or read, because BrushItemFactory and
        // BrushMeta use these static fields directly.
        BrushKeys.init(this);

        lang = new Lang(this);
        lang.load(getConfig().getString("language", "en"));

        // The hook looks for the logging plugin only here, and reload() does not repeat the
        // search, so a logging plugin enabled later is ignored until the next enable.
        coreProtectHook = new CoreProtectHook(getLogger());
        brushItemFactory = new BrushItemFactory(this);
        paintService = new PaintService(coreProtectHook);
        paintService.setLoggingEnabled(getConfig().getBoolean("coreprotect.enabled", true));
        paintService.setDebugEnabled(getConfig().getBoolean("debug", false));
        recipeManager = new RecipeManager(this);
        recipeManager.reload();

        getServer().getPluginManager().registerEvents(new CraftListener(this), this);
        getServer().getPluginManager().registerEvents(new PaintListener(this), this);

        ColoredBrushesCommand executor = new ColoredBrushesCommand(this);
        // getCommand returns null when the command is not declared in the plugin descriptor, and
        // binding is then skipped instead of throwing.
        if (getCommand("coloredbrushes") != null) {
            getCommand("coloredbrushes").setExecutor(executor);
            getCommand("coloredbrushes").setTabCompleter(executor);
        }

        getLogger().info("ColoredBrushes v1.0.1 by Brushwright enabled.");
    }

    @Override
    public void onDisable() {
        // The manager is still null if onEnable failed before it was created.
        if (recipeManager != null) {
            recipeManager.unload();
        }
        getLogger().info("ColoredBrushes disabled.");
    }

    public void reload() {
        reloadConfig();
        getConfig().options().copyDefaults(true);
        saveConfig();
        lang.load(getConfig().getString("language", "en"));
        paintService.setLoggingEnabled(getConfig().getBoolean("coreprotect.enabled", true));
        paintService.setDebugEnabled(getConfig().getBoolean("debug", false));
        recipeManager.reload();
    }

    public Lang getLang() { return lang; }
    public BrushItemFactory getBrushItemFactory() { return brushItemFactory; }
    public PaintService getPaintService() { return paintService; }
    public RecipeManager getRecipeManager() { return recipeManager; }
    public CoreProtectHook getCoreProtectHook() { return coreProtectHook; }
}
