package org.bukkit.entity;

/** Stand-in of Bukkit's EntityType. */
public enum EntityType {
    FIREWORK
}
