package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.jar.JarFile;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in of a Minecraft server, which can't be had here. In a server folder it loads each jar of
 * plugins/ by its plugin.yml and enables it, ticks 20 times a second, runs the console lines in
 * between as player actions and commands, and disables the plug-ins on "stop" or at the end of its
 * input. Its three worlds start empty and are kept in memory only.
 */
public class StandInServer extends Server {
    private final File folder;
    private final PrintStream out;
    private final Map<String, Player> players = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public StandInServer(File folder, PrintStream out) {
        this.folder = folder;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File(args.length > 0 ? args[0] : "."), System.out);
        server.start();
        BlockingQueue<String> lines = new LinkedBlockingQueue<>();
        Thread console = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in))) {
                for (String line = in.readLine(); line != null; line = in.readLine()) {
                    lines.add(line);
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            lines.add("stop");
        });
        console.setDaemon(true);
        console.start();
        boolean running = true;
        while (running) {
            long nextTick = System.nanoTime() + 50_000_000L;
            try {
                server.tick();
                String line;
                while (running && (line = lines.poll(nextTick - System.nanoTime(), TimeUnit.NANOSECONDS)) != null) {
                    running = server.line(line);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        server.stop();
    }

    /** Makes the worlds, then loads and enables every plug-in jar in plugins/. */
    public void start() throws Exception {
        Bukkit.setServer(this);
        worlds.put("world", new World("world", World.Environment.NORMAL));
        worlds.put("world_nether", new World("world_nether", World.Environment.NETHER));
        worlds.put("world_the_end", new World("world_the_end", World.Environment.THE_END));
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            PluginDescriptionFile description;
            try (JarFile file = new JarFile(jar)) {
                description = new PluginDescriptionFile(file.getInputStream(file.getEntry("plugin.yml")));
            }
            ClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
            JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
            plugin.init(this, description, new File(jar.getParentFile(), description.getName()));
            plugins.add(plugin);
            plugin.onEnable();
        }
        show();
    }

    public void tick() {
        getScheduler().tick();
        show();
    }

    public void stop() throws IOException {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
            ((URLClassLoader) plugin.getClass().getClassLoader()).close();
        }
    }

    /** Runs one console line; false for "stop". */
    public boolean line(String line) throws IOException {
        String[] words = line.trim().split(" +");
        if (line.trim().isEmpty() || line.startsWith("#")) {
            return true;
        }
        switch (words[0]) {
        case "stop":
            return false;
        case "join":
            join(words[1]);
            break;
        case "op":
        case "deop":
            Set<String> ops = names("ops.txt");
            if (words[0].equals("op") ? ops.add(words[1]) : ops.remove(words[1])) {
                Files.write(new File(folder, "ops.txt").toPath(), ops);
            }
            if (players.containsKey(words[1])) {
                players.get(words[1]).setOp(words[0].equals("op"));
            }
            break;
        case "give":
            short data = words.length > 4 ? Short.parseShort(words[4]) : 0;
            player(words[1]).getInventory().addItem(new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3]), data));
            break;
        case "block":
            Block block = block(getWorld(words[1]), words, 2);
            String[] sign = block.getWorld().signAt(block.getX(), block.getY(), block.getZ());
            out.println("block " + block.getType() + (sign == null ? "" : " " + ChatColor.stripColor(String.join("|", sign))));
            break;
        default:
            act(player(words[0]), words, line);
        }
        show();
        return true;
    }

    private void act(Player player, String[] words, String line) {
        if (words[1].startsWith("/")) {
            command(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
            return;
        }
        World world = player.getLocation().getWorld();
        switch (words[1]) {
        case "tp":
            player.teleport(new Location(getWorld(words[2]), Double.parseDouble(words[3]), Double.parseDouble(words[4]),
                    Double.parseDouble(words[5]), Float.parseFloat(words[6]), Float.parseFloat(words[7])));
            break;
        case "place":
            Block placed = block(world, words, 3);
            // The block is set before the event and stays even when a handler cancels it, unlike
            // Bukkit, where a cancelled place is undone.
            placed.setType(Material.valueOf(words[2]));
            call(new BlockPlaceEvent(placed));
            break;
        case "break":
            Block broken = block(world, words, 2);
            if (!call(new BlockBreakEvent(broken, player)).isCancelled()) {
                broken.setType(Material.AIR);
            }
            break;
        case "click":
            call(new PlayerInteractEvent(player, Action.RIGHT_CLICK_BLOCK, block(world, words, 2)));
            break;
        case "sign":
            Block sign = block(world, words, 2);
            sign.setType(Material.WALL_SIGN);
            String[] parts = line.trim().split(" +", 6);
            String[] lines = Arrays.copyOf(((parts.length > 5 ? parts[5] : "") + "|||").split("\\|", -1), 4);
            // The lines are written even if a handler cancelled the event; Bukkit leaves a
            // cancelled sign unchanged.
            world.setSignAt(sign.getX(), sign.getY(), sign.getZ(), call(new SignChangeEvent(sign, player, lines)).getLines());
            break;
        case "portal":
            if (!call(new PlayerPortalEvent(player)).isCancelled()) {
                Location at = player.getLocation();
                // Unlike a real server, coordinates are not scaled by 8 between the overworld and
                // the nether, and the end also leads to world.
                String to = world.getEnvironment() == World.Environment.NORMAL ? "world_nether" : "world";
                player.teleport(new Location(getWorld(to), at.getX(), at.getY(), at.getZ()));
            }
            break;
        case "inv":
            for (ItemStack stack : player.getInventory().getContents()) {
                out.println(player.getName() + " has " + stack);
            }
            break;
        default:
            out.println("Unknown action: " + words[1]);
        }
    }

    /** A command of a plugin.yml goes to its plug-in's onCommand, and false gives its usage. */
    private void command(Player player, String label, String[] args) {
        for (JavaPlugin plugin : plugins) {
            // Looked up by name only: aliases and the permission key of plugin.yml are not applied
            // as Bukkit applies them.
            Map<String, Object> command = plugin.getDescription().getCommands().get(label.toLowerCase());
            if (command != null) {
                if (!plugin.onCommand(player, new Command(label.toLowerCase()), label, args)) {
                    player.sendMessage(String.valueOf(command.get("usage")).replace("<command>", label));
                }
                return;
            }
        }
        player.sendMessage("Unknown command");
    }

    /** Joins at 0.5 64 0.5 in world; the names of all who joined are kept in players.txt. */
    private void join(String name) throws IOException {
        Set<String> joined = names("players.txt");
        // Every join, even a returning player's, starts at this fixed spot, where a real server
        // restores the player's last position.
        Player player = new Player(name, new Location(getWorld("world"), 0.5, 64, 0.5), joined.contains(name),
                names("ops.txt").contains(name), out);
        players.put(name, player);
        if (joined.add(name)) {
            Files.write(new File(folder, "players.txt").toPath(), joined);
        }
        call(new PlayerJoinEvent(player));
    }

    private Set<String> names(String file) throws IOException {
        File names = new File(folder, file);
        return names.exists() ? new LinkedHashSet<>(Files.readAllLines(names.toPath())) : new LinkedHashSet<>();
    }

    private Player player(String name) {
        Player player = players.get(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static Block block(World world, String[] words, int from) {
        return world.getBlockAt(Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2]));
    }

    private <T extends Event> T call(T event) {
        getPluginManager().callEvent(event);
        return event;
    }

    /** Prints what each world played or spawned since the last time. */
    private void show() {
        for (World world : worlds.values()) {
            for (Object shown : world.shown) {
                out.println("[" + world.getName() + "] " + (shown instanceof Entity ? "spawned " : "") + shown);
            }
            world.shown.clear();
        }
    }
}
