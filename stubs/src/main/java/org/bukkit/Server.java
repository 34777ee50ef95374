/*
 * Stand-in for a Minecraft server running one plug-in, and for the Bukkit API's Server. It is no
 * game: no blocks, physics, network or rules. It loads the plug-in jar named on its command line
 * (data folder plugins/NAME under the current folder), plays the players from the lines typed on
 * standard input, one at a time between its 20 ticks a second, and stops at "stop" or the end of
 * the input. Each message that a player receives is printed as "[NAME] text".
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final List<Player> players = new CopyOnWriteArrayList<Player>();
    private final Map<String, World> worlds = new ConcurrentHashMap<String, World>();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final File folder;
    private final PrintStream out;
    private JavaPlugin plugin;

    public Server(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
        createWorld("world");
        Bukkit.setServer(this);
    }

    /** The live list; iterating it reads a snapshot, so players may come and go meanwhile. */
    public List<Player> getOnlinePlayers() {
        return players;
    }

    /** Null for a world that does not exist, and for null. */
    public World getWorld(String name) {
        return name == null ? null : worlds.get(name);
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    private World createWorld(String name) {
        return worlds.computeIfAbsent(name, World::new);
    }

    /** Loads and enables the plug-in in a jar or folder: its plugin.yml names its main class, name and commands. */
    @SuppressWarnings("unchecked")
    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = loader.findResource("plugin.yml").openStream()) {
            description = new Yaml().load(in);
        }
        plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + description.get("name")),
                (Map<String, Map<String, Object>>) description.get("commands"));
        out.println("Enabling " + description.get("name") + " " + description.get("version"));
        plugin.onEnable();
    }

    public void stop() {
        plugin.onDisable();
    }

    /** Carries out one line typed at the console. */
    public void line(String line) {
        String[] words = line.trim().split("\\s+");
        try {
            if (words[0].equals("join")) {
                Player player = new Player(words[1], new Location(getWorld("world"), 0, 0, 0), out);
                players.add(player);
                pluginManager.callEvent(new PlayerJoinEvent(player));
            } else if (words[0].equals("quit")) {
                Player player = player(words[1]);
                pluginManager.callEvent(new PlayerQuitEvent(player));
                players.remove(player);
            } else if (words[0].equals("op")) {
                player(words[1]).setOp(true);
            } else if (words[0].equals("tp")) {
                player(words[1]).teleport(new Location(createWorld(words[2]), Double.parseDouble(words[3]),
                        Double.parseDouble(words[4]), Double.parseDouble(words[5])));
            } else if (words[0].equals("drop")) {
                Location at = player(words[1]).getLocation();
                at.getWorld().dropItemNaturally(at, new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])));
            } else if (words[0].equals("fish")) {
                fish(player(words[1]), Material.valueOf(words[2]));
            } else if (words[0].equals("look")) {
                look(player(words[1]));
            } else if (words.length > 1 && words[1].startsWith("/")) {
                Player player = player(words[0]);
                String label = words[1].substring(1);
                PluginCommand command = plugin.getCommand(label);
                if (command == null) {
                    player.sendMessage("Unknown command.");
                } else {
                    command.execute(player, label, Arrays.copyOfRange(words, 2, words.length));
                }
            } else {
                out.println("Unknown line: " + line);
            }
        } catch (RuntimeException e) {
            out.println("Could not do '" + line + "': " + e);
        }
    }

    private Player player(String name) {
        for (Player player : players) {
            if (player.getName().equals(name)) {
                return player;
            }
        }
        throw new IllegalArgumentException(name + " is not online");
    }

    /** The hook lands on a dropped item of the material in the player's world when one lies there, else on the ground. */
    private void fish(Player player, Material material) {
        Entity hit = null;
        for (Entity entity : player.getLocation().getWorld().getEntities()) {
            if (entity instanceof Item && ((Item) entity).getItemStack().getType() == material) {
                hit = entity;
                break;
            }
        }
        Location at = hit == null ? player.getLocation() : hit.getLocation();
        pluginManager.callEvent(new ProjectileHitEvent(new Projectile(EntityType.FISHING_HOOK, at, player), hit));
    }

    private void look(Player player) {
        out.println(player.getName() + " is at " + player.getLocation());
        for (ItemStack stack : player.getInventory().getContents()) {
            out.println(player.getName() + " holds " + stack.getAmount() + " " + stack.getType() + " "
                    + ChatColor.stripColor(stack.getItemMeta().getDisplayName()) + " " + stack.getItemMeta().getLore());
        }
        for (Entity entity : player.getLocation().getWorld().getEntities()) {
            ItemStack stack = ((Item) entity).getItemStack();
            out.println("dropped " + stack.getAmount() + " " + stack.getType() + " at " + entity.getLocation());
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out);
        server.load(new File(args[0]));
        final BlockingQueue<String> lines = new LinkedBlockingQueue<String>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        console.setDaemon(true);
        console.start();
        while (true) {
            long next = System.currentTimeMillis() + 50;
            for (String line = lines.poll(); line != null; line = lines.poll()) {
                System.out.println("> " + line);
                if (line.trim().equals("stop")) {
                    server.stop();
                    System.exit(0);
                }
                server.line(line);
            }
            server.getScheduler().tick();
            Thread.sleep(Math.max(0, next - System.currentTimeMillis()));
        }
    }
}
