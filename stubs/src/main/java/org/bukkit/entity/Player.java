// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {
	private final String address;

	public Player(String name, String address, boolean op) {
		super(name, op);
		this.address = address;
	}

	public String getDisplayName() {
		return getName();
	}

	/**
	 * Fixed port 25565, unlike the client's real one.
	 */
	public InetSocketAddress getAddress() {
		return new InetSocketAddress(address, 25565);
	}
}
