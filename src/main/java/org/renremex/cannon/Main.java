/*
 * Plugin entry point: onEnable stores the instance statically, binds the orbital command's
 * executor and registers the rod listener. getKey builds keys from that stored instance, so it
 * needs onEnable to have run first.
 */
package org.renremex.cannon;

import org.bukkit.NamespacedKey;
import org.bukkit.plugin.java.JavaPlugin;
import org.renremex.cannon.commands.OrbitalCommand;
import org.renremex.cannon.listeners.FishingRodListener;

public class Main extends JavaPlugin {
    
    private static Main instance;
    
    @Override
    public void onEnable() {
        // Set before registering anything, so handlers can call getKey.
        instance = this;
        getLogger().info("Orbital Dripstone Cannon has been enabled!");
        
        getCommand("orbital").setExecutor(new OrbitalCommand());
        getServer().getPluginManager().registerEvents(new FishingRodListener(), this);
    }
    
    @Override
    public void onDisable() {
        getLogger().info("Orbital Dripstone Cannon has been disabled!");
    }
    
    public static Main getInstance() {
        return instance;
    }
    
    public static NamespacedKey getKey(String key) {
        return new NamespacedKey(instance, key);
    }
}
