package org.bukkit.block;

/** Stand-in of Bukkit's Sign: a snapshot of a sign's lines that update() writes back. */
public class Sign extends BlockState {
    private final Block block;
    private final String[] lines;

    Sign(Block block, String[] lines) {
        this.block = block;
        this.lines = lines;
    }

    public void setLine(int index, String line) {
        lines[index] = line;
    }

    public boolean update() {
        block.getWorld().setSignAt(block.getX(), block.getY(), block.getZ(), lines);
        return true;
    }
}
