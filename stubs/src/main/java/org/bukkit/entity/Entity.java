package org.bukkit.entity;

import org.bukkit.Location;

/** Stand-in of Bukkit's Entity: what a world spawned, and where. */
public class Entity {
    private final EntityType type;
    private final Location location;

    public Entity(EntityType type, Location location) {
        this.type = type;
        this.location = location;
    }

    @Override
    public String toString() {
        return type + " at " + location;
    }
}
