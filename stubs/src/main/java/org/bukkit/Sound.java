package org.bukkit;

/** Stand-in of Bukkit's Sound: only the sounds the plug-in plays. */
public enum Sound {
    BLOCK_STONE_PLACE, ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_FIREWORK_LARGE_BLAST, ENTITY_FIREWORK_LAUNCH,
    ENTITY_PLAYER_LEVELUP, UI_TOAST_CHALLENGE_COMPLETE
}
