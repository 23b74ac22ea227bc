// Stand-in for a Minecraft server, and the program's start: runs the plugin that plugin.yml names.
package org.bukkit;

import java.io.*;
import java.util.*;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.inventory.*;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    private final PluginManager pluginManager = new PluginManager();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    // The optional argument names the plugins folder.
    public static void main(String[] args) throws Exception {
        Map<String, Object> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        String name = (String) yml.get("name");
        Server server = new Server();
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) yml.get("main")).getConstructor().newInstance();
        plugin.init(server, new PluginDescriptionFile(name, "" + yml.get("version")),
                new File(args.length > 0 ? args[0] : "plugins", name));
        plugin.onEnable();
        Map<String, Player> players = new HashMap<>();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Bukkit's Server has no such loop. Here each line is a player name, then eat, perm or a
        // /command, read until stop or end of input, and a failing line prints Failed without
        // ending the run.
        for (String line; (line = in.readLine()) != null && !line.equals("stop"); ) {
            String[] words = line.split(" ");
            try {
                Player player = players.computeIfAbsent(words[0], Player::new);
                String command = words[1].substring(1);
                if (words[1].equals("eat")) {
                    PlayerItemConsumeEvent event = new PlayerItemConsumeEvent(player,
                            new ItemStack(Material.valueOf(words[2]), Integer.parseInt(words[3])),
                            EquipmentSlot.valueOf(words.length > 4 ? words[4] : "HAND"));
                    server.pluginManager.callEvent(event);
                    System.out.println(event.isCancelled() ? "eating cancelled" : "eaten");
                } else if (words[1].equals("perm")) {
                    player.permissions.add(words[2]);
                } else if (words[1].startsWith("/") && ((Map<?, ?>) yml.get("commands")).containsKey(command)) {
                    plugin.onCommand(words[0].equals("console") ? Bukkit.getConsoleSender() : player,
                            new Command(command), command, Arrays.copyOfRange(words, 2, words.length));
                } else {
                    System.out.println("Unknown line");
                }
            } catch (Exception e) {
                System.out.println("Failed: " + (e.getCause() != null ? e.getCause() : e));
            }
        }
        plugin.onDisable();
    }
}
