/*
 * Keeps each in-game player's fish score by name in a static map. Game.start seeds every in-game
 * player with zero, the projectile listener adds points, and Game.stop announces the top scorer
 * before removing players.
 */
package me.renmerix.fish.handlers;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import me.renmerix.fish.utils.ChatUtilities;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Score {
    private static HashMap<String, Integer> scores = new HashMap<String, Integer>(); // Playername, fishscore

    public static void addPlayer(Player player) {
        scores.put(player.getName(), 0);
    }

    public static void remPlayer(Player player) { scores.remove(player.getName()); }

    /**
     * The player must already be on the table; for a missing name get returns null, and unboxing
     * that null throws NullPointerException.
     */
    public static void addScore(Player player, int i) {
        int amount = scores.get(player.getName());
        scores.put(player.getName(), amount+i);
    }

    public static void removeScore(Player player, int i) {
        int score = scores.get(player.getName());
        scores.put(player.getName(), score-i);
    }

    public static int checkScore(Player player) {
        return scores.get(player.getName());
    }

    public static void highestScore() {
        // No scored players, e.g. the game was stopped before it started
        if (scores.isEmpty()) {
            return;
        }
        // Collections.max would throw on an empty collection, which is why the empty check above
        // comes first.
        int hscore = Collections.max(scores.values());
        // On a tie, the name returned is whichever one the HashMap iterator reaches first; with
        // two players on 7, either may be announced.
        String player = (String) getKeyFromValue(scores, hscore);

        ChatUtilities.broadcast(ChatColor.translateAlternateColorCodes('&', "&a&l" + player + " &4has win the game!! Score: &6" + hscore));
    }

    /**
     * Scans the keys in order and returns the first whose value equals the given one, or null if
     * none matches; Integer equals compares values, so 7 matches 7.
     */
    public static Object getKeyFromValue(Map hm, Object value) {
        Iterator iterator = hm.keySet().iterator();
        while (iterator.hasNext()) {
            Object o = iterator.next();
            if (hm.get(o).equals(value)) {
                return o;
            }
        }
        return null;
    }
}
