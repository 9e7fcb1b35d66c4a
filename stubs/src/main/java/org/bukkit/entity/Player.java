// Stand-in for Paper's Player: a name, op or not, and an inventory.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

    private final PlayerInventory inventory = new PlayerInventory();

    public Player(String name, boolean op) {
        super(name, op);
    }

    public PlayerInventory getInventory() { return inventory; }

    @Override
    public void sendMessage(String message) { super.sendMessage("(to " + getName() + ") " + message); }
}
