/*
 * Registers itself as a join listener when enabled, and tells permitted players where other
 * players connect from. On each join, every online player with the iploc.iploc permission or op
 * status gets the joining player's IP address and the country IPUtils returns for it. The iploc
 * command lets such a sender ask for an online player's country, IP and the weather IPUtils
 * reports for that address.
 */
package com.branolia.iploc;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class IPLoc extends JavaPlugin implements Listener {

	/**
	 * Writes to the shared logger named "Minecraft", not to the plugin's own logger.
	 */
	private static final Logger log = Logger.getLogger("Minecraft");

	/**
	 * Called upon plugin enable
	 */
	@Override
	public void onEnable() {
		log.log(Level.INFO, "Enabling IPLoc");
		// Must run here, since onPlayerJoin receives events only after the plugin manager has
		// registered this listener.
		registerListeners();
		log.log(Level.INFO, "IPLoc has been enabled!");
	}

	@Override
	public void onDisable() {

	}

	/**
	 * This gets called when a command is executed!
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		CommandSender player = sender;

		if (label.equalsIgnoreCase("iploc")) {

			// Either the permission or op status is enough.
			if (!player.hasPermission("iploc.iploc") && !player.isOp()) {
				player.sendMessage(ChatColor.RED + "You dont have permissions to do this!");
			} else {

				if (args.length == 0) {
					player.sendMessage(ChatColor.RED + "Please specify which player to locate! example: /iploc Notch");
				} else {
					// Only the first argument is used, and extra ones are ignored;
					// Bukkit.getPlayer also matches a name prefix, so "No" can find Notch.
					String targetName = args[0];

					if (Bukkit.getPlayer(targetName) != null) {
						Player target = Bukkit.getPlayer(targetName);
						
						String pip = target.getAddress().getAddress().getHostAddress();

						player.sendMessage(ChatColor.GREEN + target.getDisplayName() + ChatColor.BLUE + " comes from " + ChatColor.GREEN
								+ IPUtils.getCountryName(pip));
						player.sendMessage(ChatColor.GREEN + target.getDisplayName() + ChatColor.BLUE + "'s IP is "
								+ ChatColor.GREEN + pip);
						player.sendMessage(ChatColor.BLUE + "IPLoc believes that the weather is: "
								+ ChatColor.GREEN + IPUtils.getWeather(pip) + ChatColor.BLUE
								+ " where " + ChatColor.GREEN + target.getDisplayName() + ChatColor.BLUE
								+ " lives");

					} else {
						player.sendMessage(ChatColor.RED + "That player isnt online!");
					}

				}
			}
		}
		return false;
	}

	/**
	 * Called upon player join
	 */
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event) {
		Player player = event.getPlayer();// gets the joined player

		String ip = player.getAddress().getAddress().getHostAddress();// gets the host address of the
														// player's address
		for (Player onlinePlayer : getServer().getOnlinePlayers()) {
			// Uses the same gate as the command, so the joining player also gets these messages if
			// permitted.
			if (onlinePlayer.hasPermission("iploc.iploc") || onlinePlayer.isOp()) {
				onlinePlayer.sendMessage(ChatColor.GREEN + player.getDisplayName() + ChatColor.BLUE + " is coming from " + ChatColor.GREEN
						+ IPUtils.getCountryName(ip));

				onlinePlayer.sendMessage(ChatColor.GREEN + player.getDisplayName() + ChatColor.BLUE + "'s IP is " + ChatColor.GREEN
						+ ip);
				// let admins know their users IP
			}
		}
	}

	public void registerListeners() {
		PluginManager pm = super.getServer().getPluginManager();// Assigns the
																// plugin
																// manager
		pm.registerEvents(this, this);// Registers the events
	}
}
