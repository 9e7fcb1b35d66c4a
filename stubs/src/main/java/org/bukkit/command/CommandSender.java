// Stand-in for Paper's CommandSender: the console, or a player; an op has every permission.
package org.bukkit.command;

import org.bukkit.Bukkit;

public class CommandSender {

    private final String name;
    private final boolean op;

    public CommandSender(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public String getName() { return name; }
    public boolean hasPermission(String permission) { return op; }
    public void sendMessage(String message) { Bukkit.server.out.println(message); }
}
