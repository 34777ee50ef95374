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
 * Each run lowers timeUntilStart by one. Drops and item clears fire only on exact counter values,
 * so the start value decides which of them happen.
 */
public class Dist extends BukkitRunnable {
	
	main plugin;

	public Dist(main pl) {
		plugin = pl;
	}

	public static int timeUntilStart;
	
	public void run() {
			// Every multiple of ten from 300 down to 10 drops one item at each of the five
			// distributors.
			if(timeUntilStart == 300||timeUntilStart == 290||timeUntilStart == 280||timeUntilStart == 270||timeUntilStart == 260||timeUntilStart == 250||timeUntilStart == 240||timeUntilStart == 230||timeUntilStart == 220||timeUntilStart == 210||timeUntilStart == 200||timeUntilStart == 190||timeUntilStart == 180||timeUntilStart == 170||timeUntilStart == 160||timeUntilStart == 150||timeUntilStart == 140||timeUntilStart == 130||timeUntilStart == 120||timeUntilStart == 110||timeUntilStart == 100||timeUntilStart == 90||timeUntilStart == 80||timeUntilStart == 70||timeUntilStart == 60||timeUntilStart == 50||timeUntilStart == 40||timeUntilStart == 30 || timeUntilStart == 20 || timeUntilStart == 10) {
				DistributorPos.distributorOne();
				DistributorPos.distributorTwo();
				DistributorPos.distributorthree();
				DistributorPos.distributorfour();
				DistributorPos.distributorfive();
			}
			// Clears fire one run before each drop: 291 comes just before 290. Dropped items
			// therefore stay on the ground for nine runs.
			if(timeUntilStart == 291||timeUntilStart == 281||timeUntilStart == 271||timeUntilStart == 261||timeUntilStart == 251||timeUntilStart == 241||timeUntilStart == 231||timeUntilStart == 221||timeUntilStart == 211||timeUntilStart == 201||timeUntilStart == 191||timeUntilStart == 181||timeUntilStart == 171||timeUntilStart == 161||timeUntilStart == 151||timeUntilStart == 141||timeUntilStart == 131||timeUntilStart == 121||timeUntilStart == 111||timeUntilStart == 101||timeUntilStart == 91||timeUntilStart == 81||timeUntilStart == 71||timeUntilStart == 61||timeUntilStart == 51||timeUntilStart == 41||timeUntilStart == 31 || timeUntilStart == 21 || timeUntilStart == 11 || timeUntilStart == 0) {
				World world = Bukkit.getWorld(main.plugin.getRoomConfig().getString("Room.world"));
				for(Entity entity : world.getEntities()) {
					if(entity.getType().equals(EntityType.DROPPED_ITEM)) {
						entity.remove();
					}
				}
			}
			// The score is read before the countdown stops and the floor is cleared.
			if(timeUntilStart == 1) {
				Score.highestScore();
				main.stopCountdown();
				World world = Bukkit.getWorld(main.plugin.getRoomConfig().getString("Room.world"));
				for(Entity entity : world.getEntities()) {
					if(entity.getType().equals(EntityType.DROPPED_ITEM)) {
						entity.remove();
					}
				}
			}
			// The decrement comes after the checks, so each check sees the value at the start of
			// the run.
			timeUntilStart--;
	}

}
