/*
 * Bukkit plugin entry point. On enable it registers the four listeners and the fparty command,
 * adds the admin permission, and publishes itself in the static plugin field. It then loads
 * room.yml, copying the bundled default on first run. It also runs the game timer as a repeating
 * scheduler task, keeping its id so stopCountdown can cancel it.
 */
package me.renmerix.fish;

import java.io.File;
import java.io.IOException;

import me.renmerix.fish.cmd.Cmd;
import me.renmerix.fish.listeners.MGListener;
import me.renmerix.fish.listeners.PlayerJoin;
import me.renmerix.fish.listeners.PlayerQuit;
import me.renmerix.fish.listeners.ProjectileEvent;
import me.renmerix.fish.threads.Dist;

import org.bukkit.Bukkit;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {
    public Permission adminPermission = new Permission("fparty.admin");
    private FileConfiguration room;
    private File roomf;
    public static main plugin;
    public static int startCountdownId;

    @Override
    public void onEnable() {
        registerListener();
        registerCommand();
        PluginManager pm = getServer().getPluginManager();
        pm.addPermission(this.adminPermission);
        // PlayerJoin reads room data through this static field and startCountdown schedules
        // against it, so it must be set before either runs.
        plugin = this;
        // From here on, getRoomConfig returns the room YAML; a read or parse failure is only
        // printed, leaving a configuration with no loaded values.
        createFiles();
        File configFile = new File(this.getDataFolder(), "config.yml");
        if (!configFile.exists()) {
            this.getConfig().options().copyDefaults(true);
        }
        this.saveDefaultConfig();
    }

    @Override
    public void onDisable() {
        saveDefaultConfig();
        // Clearing the field means no static reference outlives the disabled plugin.
        plugin = null;
    }

    public void registerListener() {
        PluginManager pm = getServer().getPluginManager();

        // Register Events
        pm.registerEvents(new MGListener(this), this);
        pm.registerEvents(new ProjectileEvent(this), this);
        pm.registerEvents(new PlayerJoin(this), this);
        pm.registerEvents(new PlayerQuit(this), this);
    }

    public void registerCommand() {
        this.getCommand("fparty").setExecutor(new Cmd(this));
    }

    public FileConfiguration getRoomConfig() {
        return this.room;
    }

    private void createFiles() {
        this.roomf = new File(getDataFolder(), "room.yml");
        if (!roomf.exists()) {
            this.roomf.getParentFile().mkdirs();
            // Copies room.yml from the plugin jar; false means an existing file would not be
            // overwritten.
            saveResource("room.yml", false);
        }

        this.room = new YamlConfiguration();
        try {
            this.room.load(roomf);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (InvalidConfigurationException e) {
            e.printStackTrace();
        }
    }

    public File getRoomConfigFile() {
        return this.roomf;
    }

    public static void startCountdown() {
        Dist.timeUntilEnd = 300; // Set time left until the end to 5 minutes.

        // Runs Dist every 20 ticks after a first delay of 20 ticks, which is once a second at the
        // normal 20 ticks per second. Each call overwrites the stored id, and stopCountdown
        // cancels only the task with that id.
        startCountdownId = Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Dist(plugin), 20L, 20L);
    }

    public static void stopCountdown() {
        // Cancelling an id that is not scheduled has no effect, so Game.stop can call this even
        // when no timer is running.
        Bukkit.getScheduler().cancelTask(startCountdownId);
    }
}
