/*
 * Holds five fixed item drop points, each read from the room config (world name and x, y, z under
 * Distributor.one to five) into static fields when the class first loads. Each distributor method
 * drops one stack naturally at its point: iron, nether star, gold, then coal for both four and
 * five. Because the fields load only once, main.plugin and its room config must be ready before
 * first use, and later config edits are not picked up.
 */
package me.renmerix.fish.utils;

import java.util.Random;

import me.renmerix.fish.main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.inventory.ItemStack;

public class DistributorPos {
	
	main plugin;

	public DistributorPos(main instance) {
		plugin = instance;
	}

	/**
	 * These stacks are created once and passed to every drop.
	 */
	private static ItemStack iron = new ItemStack(Material.IRON_INGOT);
	private static ItemStack nstar = new ItemStack(Material.NETHER_STAR);
	private static ItemStack gold = new ItemStack(Material.GOLD_INGOT);
	private static ItemStack coal = new ItemStack(Material.COAL);
	
	@SuppressWarnings("unused")
	private static Random random = new Random();
	
	//Distributor#1Pos
	private static World oneWorld = Bukkit.getWorld(main.plugin.getRoomConfig().getString("Distributor.one.world"));
	/**
	 * getDouble returns 0.0 when a key is absent, so an unset coordinate puts the point at zero on
	 * that axis.
	 */
	private static double oneX = main.plugin.getRoomConfig().getDouble("Distributor.one.x");
	private static double oneY = main.plugin.getRoomConfig().getDouble("Distributor.one.y");
	private static double oneZ = main.plugin.getRoomConfig().getDouble("Distributor.one.z");
	/**
	 * This Location is built once from the world and coordinates above, and the drop method reuses
	 * it.
	 */
	private static Location one = new Location(oneWorld, oneX, oneY, oneZ);
	
	public static void distributorOne() {
			// dropItemNaturally adds a small random offset, so the item does not land exactly on
			// the point.
			oneWorld.dropItemNaturally(one, iron);
	}
	
	//Distributor#2Pos
	private static World twoWorld = Bukkit.getWorld(main.plugin.getRoomConfig().getString("Distributor.two.world"));
	private static double twoX = main.plugin.getRoomConfig().getDouble("Distributor.two.x");
	private static double twoY = main.plugin.getRoomConfig().getDouble("Distributor.two.y");
	private static double twoZ = main.plugin.getRoomConfig().getDouble("Distributor.two.z");
	private static Location two = new Location(twoWorld, twoX, twoY, twoZ);

			
	public static void distributorTwo() {
				// Nether star drop; this is the second of the five calls Dist makes on each drop
				// value.
				twoWorld.dropItemNaturally(two, nstar);
	}
	
	//Distributor#3Pos
			private static World threeWorld = Bukkit.getWorld(main.plugin.getRoomConfig().getString("Distributor.three.world"));
			private static double threeX = main.plugin.getRoomConfig().getDouble("Distributor.three.x");
			private static double threeY = main.plugin.getRoomConfig().getDouble("Distributor.three.y");
			private static double threeZ = main.plugin.getRoomConfig().getDouble("Distributor.three.z");
			private static Location three = new Location(threeWorld, threeX, threeY, threeZ);

			
			public static void distributorThree() {
						threeWorld.dropItemNaturally(three, gold);
			}
			
			//Distributor#4Pos
			private static World fourWorld = Bukkit.getWorld(main.plugin.getRoomConfig().getString("Distributor.four.world"));
			private static double fourX = main.plugin.getRoomConfig().getDouble("Distributor.four.x");
			private static double fourY = main.plugin.getRoomConfig().getDouble("Distributor.four.y");
			private static double fourZ = main.plugin.getRoomConfig().getDouble("Distributor.four.z");
			private static Location four = new Location(fourWorld, fourX, fourY, fourZ);

				
			public static void distributorFour() {
						fourWorld.dropItemNaturally(four, coal);
			}
			
			//Distributor#5Pos
			private static World fiveWorld = Bukkit.getWorld(main.plugin.getRoomConfig().getString("Distributor.five.world"));
			private static double fiveX = main.plugin.getRoomConfig().getDouble("Distributor.five.x");
			private static double fiveY = main.plugin.getRoomConfig().getDouble("Distributor.five.y");
			private static double fiveZ = main.plugin.getRoomConfig().getDouble("Distributor.five.z");
			private static Location five = new Location(fiveWorld, fiveX, fiveY, fiveZ);

				
			public static void distributorFive() {
						// This uses the same coal stack as distributor four.
						fiveWorld.dropItemNaturally(five, coal);
			}

}
