/*
 * On each join, sends the player to the lobby if room.yml has a Lobby entry, and otherwise asks
 * them to set one.
 */
package me.renmerix.fish.listeners;

import me.renmerix.fish.main;
import me.renmerix.fish.utils.ChatUtilities;
import me.renmerix.fish.utils.LocationUtilities;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoin extends MGListener {

    public PlayerJoin(main pl) {
        super(pl);
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        // getString returns null when the Lobby key is absent, which selects the reminder branch.
        if(main.plugin.getRoomConfig().getString("Lobby") != null) {
            Player player = event.getPlayer();

            LocationUtilities.teleportToLobby(player);
        } else {
            Player player = event.getPlayer();

            ChatUtilities.message(player, "Please set the lobby as soon as possible!");
        }

    }

}
