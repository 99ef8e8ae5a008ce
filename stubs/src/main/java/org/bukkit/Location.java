// Bukkit API stand-in: it faces along a unit vector.
package org.bukkit;

import org.bukkit.util.Vector;

public record Location(World world, double x, double y, double z, Vector direction) {
    public Location clone() { return this; }

    /**
     * Makes a new Location; Bukkit's add mutates this one.
     */
    public Location add(double dx, double dy, double dz) { return new Location(world, x + dx, y + dy, z + dz, direction); }

    public Location add(Vector v) { return add(v.x(), v.y(), v.z()); }

    public Vector getDirection() { return direction; }
}
