package org.bukkit.block;

/** Stand-in of Bukkit's BlockFace: north is towards negative z. */
public enum BlockFace {
    NORTH(0, 0, -1), UP(0, 1, 0);

    final int modX;
    final int modY;
    final int modZ;

    BlockFace(int modX, int modY, int modZ) {
        this.modX = modX;
        this.modY = modY;
        this.modZ = modZ;
    }
}
