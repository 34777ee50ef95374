// Stand-in for the Bukkit API's JavaPlugin: a plug-in's server, data folder, config and commands.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File dataFolder;
    private FileConfiguration config;
    private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

    /** Called by the server that loads the plug-in, with the commands that plugin.yml declares. */
    public final void init(Server running, File folder, Map<String, Map<String, Object>> declared) {
        server = running;
        dataFolder = folder;
        if (declared != null) {
            for (Map.Entry<String, Map<String, Object>> command : declared.entrySet()) {
                Object usage = command.getValue() == null ? null : command.getValue().get("usage");
                commands.put(command.getKey(), new PluginCommand(command.getKey(), usage == null ? "/<command>" : usage.toString()));
            }
        }
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public Server getServer() {
        return server;
    }

    public File getDataFolder() {
        return dataFolder;
    }

    /** Null for a command that plugin.yml does not declare. */
    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
        }
        return config;
    }

    /** Copies the config.yml bundled in the plug-in into its data folder, unless one is there. */
    public void saveDefaultConfig() {
        saveResource("config.yml", false);
    }

    /** Copies a file bundled in the plug-in into its data folder; an existing one is kept unless replace. */
    public void saveResource(String name, boolean replace) {
        File file = new File(dataFolder, name);
        if (file.exists() && !replace) {
            return;
        }
        try (InputStream in = getClass().getClassLoader().getResourceAsStream(name)) {
            if (in == null) {
                throw new IllegalArgumentException("The plug-in holds no " + name);
            }
            file.getParentFile().mkdirs();
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
