/*
 * Hands a player the named Fishing Party rod, after wiping their inventory. The rod's lore lists
 * the point values the projectile listener awards.
 */
package me.renmerix.fish.items;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class fishingrod {

    /**
     * A single stack and meta are shared across all calls, and the name and lore are set again on
     * each call.
     */
    private static ItemStack fishingrod = new ItemStack(Material.FISHING_ROD);
    private static ItemMeta fmeta = fishingrod.getItemMeta();

    public static void giveFishingRod(Player player) {
        fmeta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&4&lFishing Party &6&lRod"));
        fmeta.setLore(Arrays.asList("Nether Star = 10", "Iron Ingot = 5", "Gold Ingot = 7", "Coal = 2"));
        fishingrod.setItemMeta(fmeta);
        player.getInventory().clear();
        player.getInventory().addItem(fishingrod);
    }

}
