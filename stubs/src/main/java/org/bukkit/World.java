package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Firework;

/**
 * Stand-in of Bukkit's World: the material of every block (air where none was set), the lines of
 * every sign, and what was played or spawned until the server shows it.
 */
public class World {
    public enum Environment {
        NORMAL, NETHER, THE_END
    }

    /** Sounds as text and spawned entities, in order; the server prints and clears them. */
    public final List<Object> shown = new ArrayList<>();
    private final String name;
    private final Environment environment;
    private final Map<List<Integer>, Material> types = new HashMap<>();
    private final Map<List<Integer>, String[]> signs = new HashMap<>();

    public World(String name, Environment environment) {
        this.name = name;
        this.environment = environment;
    }

    public String getName() {
        return name;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new Block(this, x, y, z);
    }

    public Material typeAt(int x, int y, int z) {
        return types.getOrDefault(Arrays.asList(x, y, z), Material.AIR);
    }

    /** A new wall sign starts blank; any other material takes the sign's lines away. */
    public void setTypeAt(int x, int y, int z, Material type) {
        List<Integer> key = Arrays.asList(x, y, z);
        types.put(key, type);
        if (type == Material.WALL_SIGN) {
            signs.putIfAbsent(key, new String[] {"", "", "", ""});
        } else {
            signs.remove(key);
        }
    }

    /** A copy of the sign's four lines, or null where no sign stands. */
    public String[] signAt(int x, int y, int z) {
        String[] lines = signs.get(Arrays.asList(x, y, z));
        return lines == null ? null : lines.clone();
    }

    public void setSignAt(int x, int y, int z, String[] lines) {
        signs.replace(Arrays.asList(x, y, z), lines.clone());
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        shown.add("sound " + sound + " at " + location);
    }

    public void playSound(Location location, Sound sound, SoundCategory category, float volume, float pitch) {
        playSound(location, sound, volume, pitch);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        Entity entity = type == EntityType.FIREWORK ? new Firework(location) : new Entity(type, location);
        shown.add(entity);
        return entity;
    }
}
