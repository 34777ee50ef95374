/*
 * Tracks which players are in the lobby and which are in the game, each as the set of names kept
 * as keys of its own static map. The stored values are never read. The leave methods report
 * whether anything changed, and the game count sizes the whole game map.
 */
package me.renmerix.fish.handlers;

import java.util.HashMap;

import org.bukkit.entity.Player;

public class PlayerState {
    private static HashMap<String, String> inLobby = new HashMap<String, String>();
    private static HashMap<String, String> inGame = new HashMap<String, String>();

    public static void addLobby(Player player) {
        inLobby.put(player.getName(), "inGame");
    }

    /**
     * Returns false, changing nothing, when the name is not in the lobby map.
     */
    public static boolean leaveLobby(Player player) {
        if(!inLobby(player)) { return false; }
        inLobby.remove(player.getName());
        return true;
    }

    public static boolean inLobby(Player player) {
        return inLobby.containsKey(player.getName());
    }

    public static void addGame(Player player) {
        inGame.put(player.getName(), "inGame");
    }

    /**
     * Counts every name in the game map; PlayerQuit uses it to decide when to stop the game.
     */
    public static int inGameAmount(Player player) { return inGame.size(); }

    public static boolean leaveGame(Player player) {
        if(!inGame(player)) { return false; }
        inGame.remove(player.getName());
        return true;
    }

    public static boolean inGame(Player player) {
        return inGame.containsKey(player.getName());
    }
}
