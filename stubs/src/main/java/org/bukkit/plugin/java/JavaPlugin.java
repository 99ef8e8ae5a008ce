// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.util.logging.Logger;
import org.bukkit.Server;
import org.bukkit.command.Command;

public abstract class JavaPlugin {
    private Server server;

    public final void init(Server server) { this.server = server; }

    public void onEnable() {}

    public void onDisable() {}

    /**
     * A class-named logger, without Bukkit's plugin-name prefix.
     */
    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    public Server getServer() { return server; }

    public Command getCommand(String name) { return server.getPluginCommand(name); }
}
