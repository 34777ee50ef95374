package me.renmerix.fish.threads;

import me.renmerix.fish.handlers.Game;
import me.renmerix.fish.handlers.PlayerState;
import me.renmerix.fish.items.fishingrod;
import me.renmerix.fish.main;
import me.renmerix.fish.utils.ChatUtilities;
import me.renmerix.fish.utils.LocationUtilities;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * A 60-second start countdown with one step per second. After shutdownSCD the thread ends; the next
 * Game.start clears done and starts a new one.
 */
public class GameStartCountDown extends BukkitRunnable {

	private static int timeUntilStart;
	public static volatile boolean done = false;

	public static void shutdownSCD() {
		GameStartCountDown.done = true;
	}

	public static void runSCD() {
		GameStartCountDown.done = false;
	}

	public void run() {
		GameStartCountDown.timeUntilStart = 60;
		while (!GameStartCountDown.done) {
			while (!GameStartCountDown.done) {
				GameStartCountDown.timeUntilStart = 60;
				ChatUtilities.broadcast("Minimum players reached! Started Countdown!");
				while (GameStartCountDown.timeUntilStart >= 0) {
					// Player count is checked first on every step, so a drop below minimum aborts
					// the countdown, even at 0.
					if (Game.canStart() == false) {
						Game.stop();
						ChatUtilities.broadcast("Not enough players! Countdown Stopped!");
						GameStartCountDown.shutdownSCD();
						// Online players who are not in game are skipped.
						for (Player player : Bukkit.getOnlinePlayers()) {
							if(PlayerState.inGame(player) == false) {
								continue;
							}
							LocationUtilities.teleportAllToLobby(player);
						}
						break;
					}
					// The game clock's done flag is cleared before its thread is started. It then
					// counts the game while main.startCountdown runs alongside.
					if (GameStartCountDown.timeUntilStart == 0) {
						GDC.runSCD();
						new Thread(new GDC()).start();
						main.startCountdown();
						GameStartCountDown.shutdownSCD();
						Game.setHasStarted(true);
						for (Player player : Bukkit.getOnlinePlayers()) {
							if(PlayerState.inGame(player)) {
								LocationUtilities.teleportToRoom(player);
								fishingrod.giveFishingRod(player);
							}
						}
						break;
					}
					// Announces 60, 30 and each second from 10 to 1. Zero is handled above.
					if ((GameStartCountDown.timeUntilStart == 60) || (GameStartCountDown.timeUntilStart == 30) || (GameStartCountDown.timeUntilStart <= 10)) {
						ChatUtilities.broadcast(GameStartCountDown.timeUntilStart + " seconds until the game start.");
					}
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
						e.printStackTrace();
						ChatUtilities.broadcast("Error!");
					}
					GameStartCountDown.timeUntilStart -= 1;
				}
				try {
					Thread.sleep(1000L);
				} catch (InterruptedException e) {
					e.printStackTrace();
					ChatUtilities.broadcast("Error!");
				}
			}
		}
	}

}
