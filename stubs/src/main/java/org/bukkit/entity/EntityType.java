// Stand-in for the Bukkit API's EntityType: the kinds of entity that the plug-in meets.
package org.bukkit.entity;

public enum EntityType {
    ARROW, DROPPED_ITEM, FISHING_HOOK, PLAYER
}
