// Stand-in for the Bukkit API's PluginCommand: a command that plugin.yml declares, and its executor.
package org.bukkit.command;

public class PluginCommand extends Command {
    private CommandExecutor executor;

    public PluginCommand(String name, String usage) {
        super(name, usage);
    }

    public void setExecutor(CommandExecutor commandExecutor) {
        executor = commandExecutor;
    }

    /** Runs the executor; when it answers false, the sender gets the usage. */
    public boolean execute(CommandSender sender, String label, String[] args) {
        boolean done = executor.onCommand(sender, this, label, args);
        if (!done) {
            sender.sendMessage(getUsage().replace("<command>", label));
        }
        return done;
    }
}
