// Stand-in for a Paper server's console: starts the in-memory server with the plug-ins given and runs each line of standard input.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.block.Block;
import org.bukkit.block.ShulkerBox;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.Recipe;
import org.bukkit.inventory.ShapelessRecipe;
import org.bukkit.inventory.meta.ItemMeta;

public class Console {

    private final Server server;

    public Console(Server server) {
        this.server = server;
    }

    public static void main(String[] args) throws Exception {
        Console console = start(new Server(new File(".")), args);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null && !line.equals("stop"); line = in.readLine()) {
            console.run(line);
        }
        console.server.getPluginManager().disableAll();
    }

    public static Console start(Server server, String... args) throws Exception {
        if (List.of(args).contains("--coreprotect")) {
            server.getPluginManager().add(new CoreProtect(), "CoreProtect", new URLClassLoader(new URL[0]), List.of());
        }
        for (String arg : args) {
            if (!arg.startsWith("--")) {
                server.getPluginManager().load(new File(arg));
            }
        }
        server.getPluginManager().enableAll();
        return new Console(server);
    }

    public void run(String line) {
        server.out.println("> " + line);
        String[] words = line.split(" ");
        try {
            switch (words[0]) {
                case "join" -> server.players.put(words[1].toLowerCase(), new Player(words[1], line.endsWith(" op")));
                case "hold" -> player(words[1]).getInventory().setItemInMainHand(item(words[2], words.length > 3 ? words[3] : "0"));
                case "craft" -> craft(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
                case "setblock" -> block(words, 1).setBlockData(Data.parse(words[4]), true);
                case "put" -> ((ShulkerBox) block(words, 1).getState(false)).getInventory().addItem(item(words[4], "0"));
                case "use" -> use(player(words[1]), block(words, 2));
                case "block" -> server.out.println(block(words, 1));
                case "items" -> Arrays.stream(player(words[1]).getInventory().getContents()).filter(Objects::nonNull).forEach(server.out::println);
                case "as" -> dispatch(player(words[1]), line.split(" ", 3)[2], false);
                case "tab" -> dispatch(new CommandSender("CONSOLE", true), line.substring(4), true);
                default -> dispatch(new CommandSender("CONSOLE", true), line, false);
            }
        } catch (RuntimeException ex) {
            server.out.println("error: " + ex);
        }
    }

    private Player player(String name) {
        return Objects.requireNonNull(server.players.get(name.toLowerCase()), "no player " + name);
    }

    private ItemStack item(String name, String damage) {
        ItemStack item = new ItemStack(Objects.requireNonNull(Material.matchMaterial(name), "no material " + name));
        if (!damage.equals("0")) {
            ItemMeta meta = item.getItemMeta();
            meta.setDamage(Integer.parseInt(damage));
            item.setItemMeta(meta);
        }
        return item;
    }

    private Block block(String[] words, int from) {
        return server.world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private void craft(Player player, String[] names) {
        ItemStack hand = player.getInventory().getItemInMainHand();
        ItemStack[] grid = Arrays.stream(names).map(name -> name.equals("hand") ? hand : item(name, "0")).toArray(ItemStack[]::new);
        // Only shapeless recipes are tried, whereas a real server also matches shaped ones.
        Recipe recipe = server.recipes.values().stream().filter(each -> ((ShapelessRecipe) each).matches(grid)).findFirst().orElse(null);
        CraftingInventory inventory = new CraftingInventory(grid, recipe == null ? null : recipe.getResult());
        server.getPluginManager().callEvent(new PrepareItemCraftEvent(recipe, inventory));
        if (inventory.getResult() == null) {
            server.out.println("no recipe matches");
            return;
        }
        // The result replaces the held item and no ingredients are used up, unlike a real crafting
        // grid, which consumes them.
        player.getInventory().setItemInMainHand(inventory.getResult());
        server.out.println("crafted " + inventory.getResult());
    }

    private void use(Player player, Block block) {
        ItemStack item = player.getInventory().getItemInMainHand();
        PlayerInteractEvent event = new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, item, block, EquipmentSlot.HAND);
        server.getPluginManager().callEvent(event);
        // Only the outcome is reported, whereas a real server goes on to carry out an interaction
        // that was not cancelled.
        server.out.println(event.isCancelled() ? "event cancelled" : "event not cancelled");
    }

    private void dispatch(CommandSender sender, String line, boolean tab) {
        String[] words = line.split(" ", -1);
        PluginCommand command = Objects.requireNonNull(server.commands.get(words[0].toLowerCase()), "no command " + words[0]);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (tab) {
            server.out.println(command.completer.onTabComplete(sender, command, words[0], args));
        } else {
            command.executor.onCommand(sender, command, words[0], args);
        }
    }
}
