package org.bukkit;

/** Stand-in of Bukkit's SoundCategory. */
public enum SoundCategory {
    MASTER
}
