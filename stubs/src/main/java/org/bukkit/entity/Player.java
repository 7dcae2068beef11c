package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/** Stand-in of Bukkit's Player: its messages go to the server's output without colour codes. */
public class Player implements CommandSender {
    private final String name;
    private final boolean playedBefore;
    private final PrintStream out;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private boolean op;

    public Player(String name, Location location, boolean playedBefore, boolean op, PrintStream out) {
        this.name = name;
        this.location = location;
        this.playedBefore = playedBefore;
        this.op = op;
        this.out = out;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        out.println("[" + name + "] " + ChatColor.stripColor(message));
    }

    public Location getLocation() {
        return location;
    }

    /** The player sees where it lands. */
    public boolean teleport(Location destination) {
        location = destination;
        out.println(name + " is at " + destination.getWorld().getName() + " " + destination);
        return true;
    }

    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    /** Ops hold every permission, other players none. */
    public boolean hasPermission(String permission) {
        return op;
    }

    public boolean hasPlayedBefore() {
        return playedBefore;
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /**
     * Walks from the eyes along the look direction to the first block within maxDistance whose
     * material is not transparent (null: only air is), else returns the last block reached.
     */
    public Block getTargetBlock(Set<Material> transparent, int maxDistance) {
        double yaw = Math.toRadians(location.getYaw());
        double pitch = Math.toRadians(location.getPitch());
        double dx = -Math.sin(yaw) * Math.cos(pitch);
        double dy = -Math.sin(pitch);
        double dz = Math.cos(yaw) * Math.cos(pitch);
        Block block = null;
        for (double d = 0; d <= maxDistance; d += 0.05) {
            block = new Location(location.getWorld(), location.getX() + dx * d, location.getY() + 1.62 + dy * d,
                    location.getZ() + dz * d).getBlock();
            Material type = block.getType();
            if (transparent == null ? type != Material.AIR : !transparent.contains(type)) {
                return block;
            }
        }
        return block;
    }
}
