// Stand-in for a Bukkit server, with a console for joins and commands.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.util.*;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

import webservices.WebServices;

public class Server {
	public static final Server SERVER = new Server();
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new LinkedHashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Collection<Player> getOnlinePlayers() {
		return players.values();
	}

	/**
	 * Exact, case-sensitive lookup only; Bukkit's getPlayer also matches a name prefix, ignoring
	 * case.
	 */
	public Player getPlayer(String name) {
		return players.get(name);
	}

	/**
	 * No Bukkit counterpart: loads the plugin named in plugin.yml and feeds it joins and commands
	 * typed on standard input.
	 */
	public static void main(String[] args) throws Exception {
		String services = WebServices.start(args[1]);
		System.setProperty("iploc.geo", services + "line/");
		System.setProperty("iploc.weather", services);
		URLClassLoader loader = new URLClassLoader(new URL[] { new File(args[0]).toURI().toURL() });
		String main = null;
		List<String> commands = new ArrayList<>();
		for (String line : new String(loader.findResource("plugin.yml").openStream().readAllBytes()).split("\n")) {
			if (line.startsWith("main:"))
				main = line.substring(5).trim();
			else if (line.matches("  \\S+:"))
				commands.add(line.trim().replace(":", ""));
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(main).getConstructor().newInstance();
		plugin.onEnable();
		Scanner console = new Scanner(System.in);
		while (console.hasNextLine()) {
			String[] words = console.nextLine().trim().split(" +");
			if (words[0].equals("join")) {
				Player player = new Player(words[1], words[2], words.length > 3 && words[3].equals("op"));
				SERVER.players.put(words[1], player);
				SERVER.pluginManager.callEvent(new PlayerJoinEvent(player));
			} else if (words.length > 1 && commands.contains(words[1].substring(1)))
				plugin.onCommand(words[0].equals("console") ? new CommandSender("console", true) : SERVER.players.get(words[0]), new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
		}
		plugin.onDisable();
		System.exit(0);
	}
}
