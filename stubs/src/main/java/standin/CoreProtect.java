// Stand-in for the CoreProtect plug-in: its API prints each logged removal and placement on the console.
package standin;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.data.BlockData;
import org.bukkit.plugin.java.JavaPlugin;

public class CoreProtect extends JavaPlugin {

    public Api getAPI() { return new Api(); }

    public class Api {

        /**
         * Always true in this stub, unlike CoreProtect's API, which can be disabled in its
         * configuration.
         */
        public boolean isEnabled() { return true; }
        public boolean logRemoval(String user, Location location, Material type, BlockData data) { return log("removal", user, location, data); }
        public boolean logPlacement(String user, Location location, Material type, BlockData data) { return log("placement", user, location, data); }

        private boolean log(String action, String user, Location location, BlockData data) {
            getLogger().info(action + " by " + user + " at " + location + ": " + data);
            return true;
        }
    }
}
