// Stand-in for the Bukkit API's World: a name and the entities dropped in it; no blocks.
package org.bukkit;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

public class World {
    private final String name;
    private final List<Entity> entities = new CopyOnWriteArrayList<Entity>();

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** The live list; iterating it reads a snapshot, so entities may be removed meanwhile. */
    public List<Entity> getEntities() {
        return entities;
    }

    /** Puts an Item entity holding a copy of the stack into the world. */
    public Item dropItemNaturally(Location location, ItemStack item) {
        Item drop = new Item(location, new ItemStack(item));
        entities.add(drop);
        return drop;
    }
}
