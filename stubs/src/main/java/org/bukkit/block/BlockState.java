package org.bukkit.block;

/** Stand-in of Bukkit's BlockState: a snapshot of a block. */
public class BlockState {
}
