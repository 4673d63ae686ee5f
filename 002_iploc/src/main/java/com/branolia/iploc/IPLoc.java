/*
 * A Bukkit plugin that sends a player's IP address, along with the results of IPUtils lookups on
 * that address, to whoever asks with the iploc command and to permitted players whenever someone
 * joins. onEnable registers the plugin as its own listener, which is what lets onPlayerJoin
 * receive events. Both paths build the same three messages from the player's host address string.
 */
package com.branolia.iploc;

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

public class IPLoc extends JavaPlugin implements Listener{
	
	public void onEnable(){
		PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(this, this);
	}
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		// Only the label is checked, not the command name, so an alias other than iploc falls
		// through to false.
		if(label.equalsIgnoreCase("iploc")){
			if(sender.hasPermission("iploc.iploc")){
				if(args.length == 0){
					sender.sendMessage(ChatColor.RED + "Please specify which player to locate! example: /iploc " + sender.getName());
					return true;
				}
				String playerName = args[0];
				// getPlayer returns null for anyone not online, so offline names get the not-found
				// message.
				if(Bukkit.getPlayer(playerName) != null){
					Player target = Bukkit.getPlayer(playerName);
					// getHostAddress gives the bare address text without the port, for example
					// 127.0.0.1.
					String ip = target.getAddress().getAddress().getHostAddress();
					sender.sendMessage(ChatColor.GREEN + target.getDisplayName() + ChatColor.BLUE + "'s IP is " + ChatColor.GREEN + ip);		
					sender.sendMessage(ChatColor.GREEN + target.getDisplayName() + ChatColor.BLUE + "'s ISP is located in " + IPUtils.getCountryName(ip) + " in the city " + IPUtils.getCityName(ip));
					sender.sendMessage(ChatColor.BLUE + "It is currently " + IPUtils.getWeather(ip) + " in " + IPUtils.getCountryName(ip));
					return true;
				}else{
					sender.sendMessage(ChatColor.RED + "Unable to find " + playerName);
					return true;
				}
			}else{
				sender.sendMessage(ChatColor.RED + "You dont have permissions to do this!");
				return true;
			}
		}
		return false;
	}
	
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		String IP = player.getAddress().getAddress().getHostAddress();
		// The IPUtils lookups sit inside the loop, so they run again for each permitted recipient.
		for(Player onlinePlayer : getServer().getOnlinePlayers()){
			if(onlinePlayer.hasPermission("iploc.onjoin")){
				onlinePlayer.sendMessage(ChatColor.GREEN + player.getDisplayName() + ChatColor.BLUE + "'s IP is " + ChatColor.GREEN + IP);		
				onlinePlayer.sendMessage(ChatColor.GREEN + player.getDisplayName() + ChatColor.BLUE + "'s ISP is located in " + IPUtils.getCountryName(IP) + " in the city " + IPUtils.getCityName(IP));
				onlinePlayer.sendMessage(ChatColor.BLUE + "It is currently " + IPUtils.getWeather(IP) + " in " + IPUtils.getCountryName(IP));
			}
		}
	}
}
