/*
 * Base Bukkit listener that keeps the plugin instance for its subclasses.
 */
package me.renmerix.fish.listeners;

import me.renmerix.fish.main;

import org.bukkit.event.Listener;

public class MGListener implements Listener {

    main plugin;
    public MGListener(main pl) {
        this.plugin = pl;
    }


}
