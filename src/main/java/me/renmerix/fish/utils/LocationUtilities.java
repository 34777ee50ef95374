/*
 * Holds the lobby and room spawn points, built from the room config when the class loads, and
 * teleports players to them.
 */
package me.renmerix.fish.utils;

import me.renmerix.fish.handlers.PlayerState;
import me.renmerix.fish.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class LocationUtilities {
	
	main plugin;

	public LocationUtilities(main instance) {
		plugin = instance;
	}

	/**
	 * The lobby fields are read once; the teleport checks below test this name, not the resolved
	 * world.
	 */
	private static String lobbyWorld = main.plugin.getRoomConfig().getString("Lobby.world");
	private static double lobbyx = main.plugin.getRoomConfig().getDouble("Lobby.x");
	private static double lobbyy = main.plugin.getRoomConfig().getDouble("Lobby.y");
	private static double lobbyz = main.plugin.getRoomConfig().getDouble("Lobby.z");		
	
	/**
	 * The world is looked up by name once, here; if that world loads later, this Location does not
	 * change.
	 */
	private static Location Lobby = new Location(Bukkit.getWorld(lobbyWorld), lobbyx, lobbyy, lobbyz);
	
	private static String roomWorld = main.plugin.getRoomConfig().getString("Room.world");
	private static double roomx = main.plugin.getRoomConfig().getDouble("Room.x");
	private static double roomy = main.plugin.getRoomConfig().getDouble("Room.y");
	private static double roomz = main.plugin.getRoomConfig().getDouble("Room.z");
	
	private static Location room = new Location(Bukkit.getWorld(roomWorld), roomx, roomy, roomz);	
	
	public static void teleportToLobby(Player player) {
		// A missing Lobby.world key leaves the name null, and every online player gets the warning
		// instead of a teleport.
		if(lobbyWorld != null) {
		player.teleport(Lobby);
		} else {
			ChatUtilities.broadcast("Lobby Location not setted!");
		}
	}
	
	/**
	 * Teleports every online player who is in game; the argument is not used.
	 */
	public static void teleportAllToLobby(Player player) {
		if(lobbyWorld != null) {
			for(Player p : Bukkit.getOnlinePlayers()) {
				if(PlayerState.inGame(p) == false) {
					continue;
				}
				p.teleport(Lobby);
			}
			} else {
				ChatUtilities.broadcast("Lobby Location not setted!");
			}
	}
	
	public static void teleportToRoom(Player player) {
		// The same null-name rule as the lobby applies here, keyed on Room.world.
		if(roomWorld != null) {
			player.teleport(room);
			} else {
				ChatUtilities.broadcast("Room Location not setted!");
			}
	}

}
