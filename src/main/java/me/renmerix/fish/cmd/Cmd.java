/*
 * Runs the fparty command for players: onCommand picks a branch from the lower-cased first
 * argument and always answers true, sending its own usage text for anything else. join and leave
 * change game membership through PlayerState, Game, Score and PlayerQuit. The three place commands
 * share setLocation, which checks the admin permission, then writes the caller's world and
 * coordinates under a dotted path and saves the room file.
 */
package me.renmerix.fish.cmd;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import me.renmerix.fish.handlers.Game;
import me.renmerix.fish.handlers.PlayerState;
import me.renmerix.fish.handlers.Score;
import me.renmerix.fish.listeners.PlayerQuit;
import me.renmerix.fish.main;
import me.renmerix.fish.utils.ChatUtilities;
import me.renmerix.fish.utils.LocationUtilities;

import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

/**
 * The fparty command: join and leave for everyone; setlobby, setroom and setdist for fparty.admin,
 * which store where the player stands into room.yml.
 */
public class Cmd implements CommandExecutor {

    /**
     * Names accepted by setdist; the argument is lower-cased first, so "FIVE" is stored under
     * Distributor.five.
     */
    private static final List<String> distributors = Arrays.asList("one", "two", "three", "four", "five");

    main plugin;

    public Cmd(main pl) {
        this.plugin = pl;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders stop here, since every branch below needs a Player.
        if(!(sender instanceof Player)) {
            sender.sendMessage("Only players can use /" + label + "!");
            return true;
        }
        Player player = (Player) sender;
        // No argument gives "", which matches no branch and falls through to the usage message.
        String sub = args.length > 0 ? args[0].toLowerCase() : "";

        if(sub.equals("join")) {
            join(player);
        } else if(sub.equals("leave")) {
            leave(player);
        } else if(sub.equals("setlobby")) {
            setLocation(player, "Lobby");
        } else if(sub.equals("setroom")) {
            setLocation(player, "Room");
        } else if(sub.equals("setdist") && args.length == 2 && distributors.contains(args[1].toLowerCase())) {
            setLocation(player, "Distributor." + args[1].toLowerCase());
        } else {
            ChatUtilities.message(player, "Usage: /" + label + " <join|leave|setlobby|setroom|setdist <one|two|three|four|five>>");
        }
        // True in every case, so the usage is only the one sent above.
        return true;
    }

    private void join(Player player) {
        if(PlayerState.inGame(player)) {
            ChatUtilities.message(player, "You are already in the game!");
            return;
        }
        if(Game.hasStarted()) {
            ChatUtilities.message(player, "The game has already started!");
            return;
        }
        PlayerState.addGame(player);
        ChatUtilities.broadcast(player.getName() + " joined the game!");

        // Game.start puts everyone in game on the Score table, so a player joining during the
        // countdown is added here. Five players start the countdown, as PlayerQuit keeps five.
        if(Game.canStart()) {
            Score.addPlayer(player);
        } else if(PlayerState.inGameAmount(player) >= 5) {
            Game.start();
        }
    }

    /**
     * The same as PlayerQuit for a player who quits, then back to the lobby.
     */
    private void leave(Player player) {
        if(!PlayerState.inGame(player)) {
            ChatUtilities.message(player, "You are not in the game!");
            return;
        }
        PlayerQuit.leaveGame(player);
        LocationUtilities.teleportToLobby(player);
        ChatUtilities.message(player, "You left the game!");
    }

    /**
     * path is "Lobby", "Room" or "Distributor.<name>"; an admin at arena 1 2 3 typing setdist five
     * gets Distributor.five.world = arena and x, y, z = 1.0, 2.0, 3.0.
     */
    private void setLocation(Player player, String path) {
        if(!player.hasPermission(plugin.adminPermission)) {
            ChatUtilities.message(player, "You don't have permission to do that!");
            return;
        }
        // Only the world's name and x, y, z are written, so the way the player faces is not kept.
        Location loc = player.getLocation();
        FileConfiguration room = plugin.getRoomConfig();
        room.set(path + ".world", loc.getWorld().getName());
        room.set(path + ".x", loc.getX());
        room.set(path + ".y", loc.getY());
        room.set(path + ".z", loc.getZ());
        // A failed save is only printed; the value stays in the loaded configuration and the
        // player still hears it was set.
        try {
            room.save(plugin.getRoomConfigFile());
        } catch (IOException e) {
            e.printStackTrace();
        }
        ChatUtilities.message(player, path + " set!");
    }

}
