// Bukkit stand-in.
package org.bukkit;

public class Location {
    private World world;
    private double x, y, z;

    public Location(World world, double x, double y, double z) {
        this.world = world; this.x = x; this.y = y; this.z = z;
    }

    /**
     * Skips yaw and pitch, which Bukkit's Location also compares, and hashCode is not overridden
     * here, unlike Bukkit.
     */
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Location)) return false;
        Location l = (Location) o;
        return world == l.world && x == l.x && y == l.y && z == l.z;
    }
}
