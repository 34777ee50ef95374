// Stand-in for the Bukkit API's PlayerInventory: the stacks a player holds, in no slots.
package org.bukkit.inventory;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class PlayerInventory {
    private final List<ItemStack> contents = new CopyOnWriteArrayList<ItemStack>();

    /** Puts a copy of each stack into the inventory. */
    public void addItem(ItemStack... items) {
        for (ItemStack item : items) {
            contents.add(new ItemStack(item));
        }
    }

    public void clear() {
        contents.clear();
    }

    public ItemStack[] getContents() {
        return contents.toArray(new ItemStack[0]);
    }
}
