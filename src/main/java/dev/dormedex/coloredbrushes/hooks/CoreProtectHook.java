/*
 * Connects by reflection to an external block-logging plugin, so paint changes can be recorded
 * without a compile-time dependency. The constructor resolves the API object and its removal and
 * placement methods once. logBlockChange then calls those methods, and it does nothing when setup
 * failed or the plugin is absent.
 */
package dev.dormedex.coloredbrushes.hooks;

import java.lang.reflect.Method;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.plugin.Plugin;

public class CoreProtectHook {

    private final Logger logger;
    /**
     * These fields are set only after every check passes, and available is set after them.
     * logBlockChange checks available first, so it never reaches an unresolved method.
     */
    private Object api;
    private Method logRemovalMethod;
    private Method logPlacementMethod;
    private boolean available;

    public CoreProtectHook(Logger logger) {
        this.logger = logger;
        setup();
    }

    private void setup() {
        try {
            Plugin coreProtectPlugin = Bukkit.getPluginManager().getPlugin("CoreProtect");
            if (coreProtectPlugin == null || !coreProtectPlugin.isEnabled()) {
                return;
            }

            // getAPI may return null, and both a null API and a disabled one return early with
            // available still false.
            Method getApiMethod = coreProtectPlugin.getClass().getMethod("getAPI");
            Object apiObject = getApiMethod.invoke(coreProtectPlugin);
            if (apiObject == null) {
                return;
            }

            Class<?> apiClass = apiObject.getClass();
            Method isEnabledMethod = apiClass.getMethod("isEnabled");
            Boolean enabled = (Boolean) isEnabledMethod.invoke(apiObject);
            if (enabled == null || !enabled) {
                logger.warning(
                        "CoreProtect найден, но его API ещё не готово (isEnabled=false) — логирование покраски отключено.");
                return;
            }

            logRemovalMethod = apiClass.getMethod("logRemoval",
                    String.class, Location.class, Material.class, BlockData.class);
            logPlacementMethod = apiClass.getMethod("logPlacement",
                    String.class, Location.class, Material.class, BlockData.class);
            this.api = apiObject;
            this.available = true;
            logger.info("Найден CoreProtect — покраска блоков будет логироваться в его базу данных.");
        } catch (ReflectiveOperationException | ClassCastException ex) {
            available = false;
            logger.warning("Не удалось подключиться к CoreProtect API (версия несовместима?): " + ex.getMessage());
        }
    }

    public boolean isAvailable() {
        return available;
    }

    public void logBlockChange(String playerName, Location location, Material oldMaterial, BlockData oldData,
            Material newMaterial, BlockData newData) {
        if (!available) {
            return;
        }

        try {
            // Recording the old block as removed and the new block as placed at the same location
            // stores a paint stroke as a replacement. Errors thrown inside the API arrive wrapped
            // in InvocationTargetException and are only logged.
            logRemovalMethod.invoke(api, playerName, location, oldMaterial, oldData);
            logPlacementMethod.invoke(api, playerName, location, newMaterial, newData);
        } catch (ReflectiveOperationException ex) {
            logger.warning("Ошибка при логировании покраски в CoreProtect: " + ex.getMessage());
        }
    }
}
