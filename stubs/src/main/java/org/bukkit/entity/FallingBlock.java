// Bukkit API stand-in: it does not fall.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.util.Vector;

public class FallingBlock {
    private final Location location;
    private Vector velocity;

    public FallingBlock(Location location) { this.location = location; }

    public Location getLocation() { return location; }

    public Vector getVelocity() { return velocity; }

    public void setVelocity(Vector velocity) { this.velocity = velocity; }

    /**
     * These setters ignore their values, unlike Bukkit.
     */
    public void setDropItem(boolean drop) {}

    public void setHurtEntities(boolean hurt) {}

    public void setDamagePerBlock(float damage) {}

    public void setMaxDamage(int damage) {}
}
