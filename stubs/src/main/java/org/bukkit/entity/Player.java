// Stand-in for the Bukkit API's Player: a name, a place, an inventory and operator rights; each
// message it receives is printed as "[NAME] text", without colour codes.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.permissions.Permission;
import org.bukkit.projectiles.ProjectileSource;

public class Player extends Entity implements CommandSender, ProjectileSource {
    private final String name;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private boolean op;

    public Player(String name, Location location, PrintStream out) {
        super(EntityType.PLAYER, location);
        this.name = name;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    public void teleport(Location to) {
        location = to;
    }

    public void setOp(boolean value) {
        op = value;
    }

    /** An operator has every permission; other players have none. */
    public boolean hasPermission(Permission permission) {
        return op;
    }
}
