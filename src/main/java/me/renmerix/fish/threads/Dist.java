/*
 * A scheduled task that drives the in-room item cycle: each run tests the shared counter, drops
 * items at the five distributor points on multiples of ten, and clears dropped items from the room
 * world on the values just above those. When the counter reaches 1, the task scores the round and
 * stops the countdown. The counter is static, so whatever sets it before scheduling decides where
 * in the cycle the runs begin.
 */
package me.renmerix.fish.threads;

import me.renmerix.fish.handlers.Score;
import me.renmerix.fish.main;
import me.renmerix.fish.utils.DistributorPos;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * Each run lowers timeUntilEnd by one. Drops and item clears fire only on exact counter values,
 * so the start value decides which of them happen.
 */
public class Dist extends BukkitRunnable {
	
	main plugin;

	public Dist(main pl) {
		plugin = pl;
	}

	/**
	 * Every instance shares this counter, and each run tests it before lowering it.
	 */
	public static int timeUntilEnd;
	
	public void run() {
			// The matching values run from 300 down to 10 in steps of ten; at 300, each of the
			// five distributors drops one item.
			if(timeUntilEnd == 300||timeUntilEnd == 290||timeUntilEnd == 280||timeUntilEnd == 270||timeUntilEnd == 260||timeUntilEnd == 250||timeUntilEnd == 240||timeUntilEnd == 230||timeUntilEnd == 220||timeUntilEnd == 210||timeUntilEnd == 200||timeUntilEnd == 190||timeUntilEnd == 180||timeUntilEnd == 170||timeUntilEnd == 160||timeUntilEnd == 150||timeUntilEnd == 140||timeUntilEnd == 130||timeUntilEnd == 120||timeUntilEnd == 110||timeUntilEnd == 100||timeUntilEnd == 90||timeUntilEnd == 80||timeUntilEnd == 70||timeUntilEnd == 60||timeUntilEnd == 50||timeUntilEnd == 40||timeUntilEnd == 30 || timeUntilEnd == 20 || timeUntilEnd == 10) {
				DistributorPos.distributorOne();
				DistributorPos.distributorTwo();
				DistributorPos.distributorThree();
				DistributorPos.distributorFour();
				DistributorPos.distributorFive();
			}
			// Items dropped at 300 are cleared at 291, nine runs later, so each batch stays on the
			// ground for nine runs.
			if(timeUntilEnd == 291||timeUntilEnd == 281||timeUntilEnd == 271||timeUntilEnd == 261||timeUntilEnd == 251||timeUntilEnd == 241||timeUntilEnd == 231||timeUntilEnd == 221||timeUntilEnd == 211||timeUntilEnd == 201||timeUntilEnd == 191||timeUntilEnd == 181||timeUntilEnd == 171||timeUntilEnd == 161||timeUntilEnd == 151||timeUntilEnd == 141||timeUntilEnd == 131||timeUntilEnd == 121||timeUntilEnd == 111||timeUntilEnd == 101||timeUntilEnd == 91||timeUntilEnd == 81||timeUntilEnd == 71||timeUntilEnd == 61||timeUntilEnd == 51||timeUntilEnd == 41||timeUntilEnd == 31 || timeUntilEnd == 21 || timeUntilEnd == 11 || timeUntilEnd == 0) {
				World world = Bukkit.getWorld(main.plugin.getRoomConfig().getString("Room.world"));
				for(Entity entity : world.getEntities()) {
					if(entity.getType().equals(EntityType.DROPPED_ITEM)) {
						entity.remove();
					}
				}
			}
			// Scoring runs first; then the countdown stops and any leftover items are removed.
			if(timeUntilEnd == 1) {
				Score.highestScore();
				main.stopCountdown();
				World world = Bukkit.getWorld(main.plugin.getRoomConfig().getString("Room.world"));
				for(Entity entity : world.getEntities()) {
					if(entity.getType().equals(EntityType.DROPPED_ITEM)) {
						entity.remove();
					}
				}
			}
			timeUntilEnd--;
	}

}
