// Stand-in for Paper's PluginCommand: a command from plugin.yml and what handles it.
package org.bukkit.command;

public class PluginCommand extends Command {

    public CommandExecutor executor;
    public TabCompleter completer;

    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
    public void setTabCompleter(TabCompleter completer) { this.completer = completer; }
}
