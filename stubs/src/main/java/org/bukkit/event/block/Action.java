package org.bukkit.event.block;

/** Stand-in of Bukkit's Action. */
public enum Action {
    RIGHT_CLICK_BLOCK
}
