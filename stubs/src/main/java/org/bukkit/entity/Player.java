// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.util.RayTraceResult;

public class Player implements CommandSender {
    private final Location location;
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<Object> received = new ArrayList<>();

    public Player(Location location) { this.location = location; }

    public World getWorld() { return location.world(); }

    public Location getLocation() { return location; }

    public Location getEyeLocation() { return location.add(0, 1.62, 0); }

    public PlayerInventory getInventory() { return inventory; }

    // The view line enters the flat ground at its top face.
    public RayTraceResult rayTraceBlocks(double maxDistance) {
        int ground = getWorld().getGroundHeight();
        double distance = (getEyeLocation().y() - ground) / -location.getDirection().y();
        if (location.getDirection().y() >= 0 || distance > maxDistance) return null;
        Location hit = getEyeLocation().add(location.getDirection().multiply(distance));
        return new RayTraceResult(() -> new Location(getWorld(), Math.floor(hit.x()), ground - 1, Math.floor(hit.z()), null));
    }

    /**
     * Messages and sounds are only recorded in received, unlike Bukkit, which sends them to the
     * client.
     */
    public void sendMessage(String message) { received.add(message); }

    public void playSound(Location at, Sound sound, float volume, float pitch) { received.add(sound); }

    public List<Object> getReceived() { return received; }
}
