/*
 * Runs the admin command and its tab completion. The sender's permission is checked first. After
 * that, reload calls plugin.reload(), and give finds an online player by exact name, builds the
 * brush through the plugin's BrushItemFactory and adds it to that player's inventory. Each reply
 * is a text from plugin.getLang() looked up by key, with {player}, {color} or {brush} filled in by
 * plain string replacement.
 */
package dev.dormedex.coloredbrushes.commands;

import dev.dormedex.coloredbrushes.ColoredBrushesPlugin;
import dev.dormedex.coloredbrushes.items.BrushColor;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ColoredBrushesCommand implements CommandExecutor, TabCompleter {

    private static final String PERMISSION = "coloredbrushes.admin";

    private final ColoredBrushesPlugin plugin;

    public ColoredBrushesCommand(ColoredBrushesPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission(PERMISSION)) {
            sender.sendMessage(plugin.getLang().get("no-permission"));
            // Returning true here and below keeps Bukkit from also printing the usage text from
            // plugin.yml, so the language files supply every reply.
            return true;
        }

        // Subcommand names ignore case, but the argument count must match exactly: give with two
        // or four arguments falls through to the usage message.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            plugin.reload();
            sender.sendMessage(plugin.getLang().get("reloaded"));
        } else if (args.length == 3 && args[0].equalsIgnoreCase("give")) {
            give(sender, args[1], args[2]);
        } else {
            sender.sendMessage(plugin.getLang().get("usage"));
        }
        return true;
    }

    private void give(CommandSender sender, String playerName, String brushName) {
        Player target = Bukkit.getPlayerExact(playerName);
        if (target == null) {
            sender.sendMessage(plugin.getLang().get("player-not-found").replace("{player}", playerName));
            return;
        }

        // The player is resolved before the brush, so when both the player and the colour are
        // wrong, only the player error is reported.
        ItemStack brush = createBrush(brushName);
        if (brush == null) {
            sender.sendMessage(plugin.getLang().get("unknown-color").replace("{color}", brushName));
            return;
        }

        target.getInventory().addItem(brush);
        sender.sendMessage(plugin.getLang().get("given")
                .replace("{player}", target.getName())
                .replace("{brush}", brushName.toLowerCase()));
    }

    private ItemStack createBrush(String name) {
        // cleaner is tried first. Otherwise the name is compared with each colour's configKey()
        // ignoring case, and no match gives null, which give() reports as an unknown colour.
        if (name.equalsIgnoreCase("cleaner")) {
            return plugin.getBrushItemFactory().createCleaner();
        }
        for (BrushColor color : BrushColor.values()) {
            if (color.configKey().equalsIgnoreCase(name)) {
                return plugin.getBrushItemFactory().createColored(color);
            }
        }
        return null;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        List<String> options = new ArrayList<>();
        if (args.length == 1) {
            options.addAll(List.of("give", "reload"));
        } else if (args.length == 2 && args[0].equalsIgnoreCase("give")) {
            Bukkit.getOnlinePlayers().forEach(player -> options.add(player.getName()));
        } else if (args.length == 3 && args[0].equalsIgnoreCase("give")) {
            for (BrushColor color : BrushColor.values()) {
                options.add(color.configKey());
            }
            options.add("cleaner");
        }

        // The last argument is the word being typed. When it is empty, every option starts with it
        // and all of them stay; l keeps light_blue, lime and light_gray, in BrushColor order.
        String typed = args[args.length - 1].toLowerCase();
        options.removeIf(option -> !option.toLowerCase().startsWith(typed));
        return options;
    }
}
