package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;

/** Stand-in of Bukkit's Block: a view of one position in a world. */
public class Block {
    private final World world;
    private final int x;
    private final int y;
    private final int z;

    public Block(World world, int x, int y, int z) {
        this.world = world;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public World getWorld() {
        return world;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getZ() {
        return z;
    }

    /** The block's coordinates, with yaw and pitch 0. */
    public Location getLocation() {
        return new Location(world, x, y, z);
    }

    public Material getType() {
        return world.typeAt(x, y, z);
    }

    public void setType(Material type) {
        world.setTypeAt(x, y, z, type);
    }

    public Block getRelative(BlockFace face) {
        return new Block(world, x + face.modX, y + face.modY, z + face.modZ);
    }

    /** A snapshot: a Sign for a sign block. */
    public BlockState getState() {
        String[] lines = world.signAt(x, y, z);
        return lines == null ? new BlockState() : new Sign(this, lines);
    }
}
