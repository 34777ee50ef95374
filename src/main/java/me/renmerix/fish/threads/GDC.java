package me.renmerix.fish.threads;

import me.renmerix.fish.handlers.Game;
import me.renmerix.fish.utils.ChatUtilities;

/**
 * The game clock runs on its own thread with one-second sleeps and lasts 300 seconds. The thread
 * ends once done is set.
 */
public class GDC implements Runnable {
	
	private static int timeUntilEnd;
	public static volatile boolean done = false;

	public static void shutdownSCD() {
		GDC.done = true;
	}

	public static void runSCD() {
		GDC.done = false;
	}

	public void run() {
		GDC.timeUntilEnd = 300;
		while (!GDC.done) {
			while (!GDC.done) {
				GDC.timeUntilEnd = 300;
				ChatUtilities.broadcast("Game Started!!");
				while (GDC.timeUntilEnd >= 0 && !GDC.done) {
					// At 0 the game stops and done is set, so the thread ends.
					if (GDC.timeUntilEnd == 0) {
						Game.stop();
						GDC.shutdownSCD();
						break;
					}
					if (GDC.timeUntilEnd == 300 || GDC.timeUntilEnd == 240 || GDC.timeUntilEnd == 180
							|| GDC.timeUntilEnd == 120) {
						// Whole minutes only: 300 / 60 = 5 and 120 / 60 = 2.
						int time = GDC.timeUntilEnd / 60;
						ChatUtilities.broadcast(time + " minutes until the game end.");
					}
					// Because 0 breaks out earlier, this announces 60, 30 and then each second
					// from 10 to 1.
					if ((GDC.timeUntilEnd == 60) || (GDC.timeUntilEnd == 30) || (GDC.timeUntilEnd <= 10)) {
						ChatUtilities.broadcast(GDC.timeUntilEnd + " seconds until the game end.");
					}
					try {
						Thread.sleep(1000L);
					} catch (InterruptedException e) {
						e.printStackTrace();
						ChatUtilities.broadcast("Error!");
					}
					GDC.timeUntilEnd -= 1;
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
