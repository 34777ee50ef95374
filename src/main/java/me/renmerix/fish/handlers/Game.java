package me.renmerix.fish.handlers;

import me.renmerix.fish.main;
import me.renmerix.fish.threads.GDC;
import me.renmerix.fish.threads.GameStartCountDown;
import me.renmerix.fish.utils.ChatUtilities;
import me.renmerix.fish.utils.LocationUtilities;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

/**
 * Global game state lives in static fields, so there is one game per server.
 */
public class Game {

    private static boolean canStart = false;
    private static boolean hasStarted = false;

    public static boolean canStart() { return canStart; }

    public static void setCanStart(boolean b) { canStart = b; }

    public static boolean hasStarted() { return hasStarted; }

    public static void setHasStarted(boolean b) { hasStarted = b; }

    public static void start() {
        canStart = true;
        GameStartCountDown.runSCD(); // Start the game start countdown.
        Thread thread = new Thread(new GameStartCountDown());
        thread.start();

        ChatUtilities.broadcast("Game Start");

        // Adds all players who are in game to the Score table
        for(Player player : Bukkit.getOnlinePlayers()) {
            if(PlayerState.inGame(player)) {
                Score.addPlayer(player); // Add player
            }
        }

    }

    /**
     * This can be called before the game has started; highestScore returns early when no one is
     * scored.
     */
    public static void stop() {
        canStart = false; // Stop the game from starting
        hasStarted = false; // Stop the game actually
        // The winner is announced before the loop below removes every player from Score.
        Score.highestScore();
        GameStartCountDown.shutdownSCD(); // Shut the GSCD in case of it running.
        GDC.shutdownSCD();
        main.stopCountdown(); // Stop the main countdown.


        // Each in-game player goes back to the lobby with an empty inventory and loses both game
        // state and score.
        for(Player player :Bukkit.getOnlinePlayers() ) {
            if(PlayerState.inGame(player)) {
                LocationUtilities.teleportToLobby(player);
                player.getInventory().clear();
                PlayerState.leaveGame(player);

                Score.remPlayer(player); // removing the player from the Score Class
            }
        }
    }

}
