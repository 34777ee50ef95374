// Stand-in for the Bukkit API's Material: the item kinds that the plug-in names.
package org.bukkit;

public enum Material {
    FISHING_ROD, IRON_INGOT, NETHER_STAR, GOLD_INGOT, COAL
}
