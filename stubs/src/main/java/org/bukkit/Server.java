// Bukkit API stand-in: the host; main is the example.
package org.bukkit;

import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();

    public JavaPlugin load() throws Exception {
        String main = null;
        boolean inCommands = false;
        for (String line : new String(Server.class.getResourceAsStream("/plugin.yml").readAllBytes()).split("\n")) {
            if (!line.startsWith(" ")) inCommands = line.startsWith("commands:");
            if (line.startsWith("main:")) main = line.substring(5).trim();
            if (inCommands && line.matches("  \\S+:")) commands.put(line.trim().replace(":", ""), new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.init(this);
        plugin.onEnable();
        return plugin;
    }

    /**
     * Treats the whole line as one command name and passes no arguments, unlike Bukkit, which
     * splits the label from its arguments; an unknown name throws here.
     */
    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        return commands.get(commandLine).execute(sender, commandLine, new String[0]);
    }

    public Command getPluginCommand(String name) { return commands.get(name); }

    public PluginManager getPluginManager() { return pluginManager; }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        JavaPlugin plugin = server.load();
        World world = new World(64);
        Player player = new Player(new Location(world, 0.5, 64, 0.5, new Vector(0, -0.6, 0.8)));
        server.dispatchCommand(player, "orbital");
        server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR));
        Location first = world.getFallingBlocks().get(0).getLocation();
        System.out.println(world.getFallingBlocks().size() + " falling blocks, the first at " + List.of(first.x(), first.y(), first.z())
                + "; main hand: " + player.getInventory().getItemInMainHand().getType() + "; received: " + player.getReceived());
        plugin.onDisable();
    }
}
