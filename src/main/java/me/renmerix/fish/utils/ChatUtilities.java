/*
 * Sends chat text with a coloured FishParty tag in front, either to every online player or to one
 * player.
 */
package me.renmerix.fish.utils;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class ChatUtilities {

	public static void broadcast(String msg) {
		for (Player player : Bukkit.getOnlinePlayers()) {
			player.sendMessage(starter() + msg);
		}
	}

	public static void message(Player player, String msg) {
		player.sendMessage(starter() + msg);
	}

	private static String starter() {
		// The tag ends in white, so the message text after it is not tinted.
		return ChatColor.DARK_GRAY + "[" + ChatColor.RED + "FishParty" + ChatColor.DARK_GRAY + "] " + ChatColor.WHITE;
	}

}
