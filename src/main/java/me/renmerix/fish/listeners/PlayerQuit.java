/*
 * Removes a quitting player from the game and the score table, clears their inventory, and stops
 * the game when too few players remain.
 */
package me.renmerix.fish.listeners;

import me.renmerix.fish.handlers.Game;
import me.renmerix.fish.handlers.PlayerState;
import me.renmerix.fish.handlers.Score;
import me.renmerix.fish.main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuit extends MGListener {

    public PlayerQuit(main pl) {
        super(pl);
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        leaveGame(event.getPlayer());
    }

    /**
     * Also what /fparty leave does.
     */
    public static void leaveGame(Player player) {
        // Players who are not in the game match neither branch, so nothing happens for them.
        if(PlayerState.inGame(player) && Game.hasStarted()) {
            PlayerState.leaveGame(player);
            Score.remPlayer(player);
            player.getInventory().clear();

            // Once started, the game ends below 2 players: with 2 playing and one leaving, the
            // count is 1 and Game.stop runs.
            if(PlayerState.inGameAmount(player) < 2) {
                Game.stop();
            }
        } else if(PlayerState.inGame(player) && !Game.hasStarted()) {
            PlayerState.leaveGame(player);
            Score.remPlayer(player);
            player.getInventory().clear();

            // Before the start the bar is 5: with 5 waiting and one leaving, 4 remain and
            // Game.stop cancels the countdown.
            if(PlayerState.inGameAmount(player) < 5) {
                Game.stop();
            }
        }

    }

}
