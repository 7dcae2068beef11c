package org.bukkit.event.block;

import org.bukkit.block.Block;

/** Stand-in of Bukkit's BlockPlaceEvent: called after the block is set. */
public class BlockPlaceEvent extends BlockEvent {
    public BlockPlaceEvent(Block placed) {
        super(placed);
    }
}
