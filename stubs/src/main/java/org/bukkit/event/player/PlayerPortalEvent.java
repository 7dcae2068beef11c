package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in of Bukkit's PlayerPortalEvent; unless it is cancelled, the player travels. */
public class PlayerPortalEvent extends PlayerEvent {
    public PlayerPortalEvent(Player player) {
        super(player);
    }
}
