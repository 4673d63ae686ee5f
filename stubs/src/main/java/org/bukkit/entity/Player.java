// Stand-in for a Bukkit player.
package org.bukkit.entity;

import java.net.InetSocketAddress;

import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	private final String name, address;
	private final boolean op;

	public Player(String name, String address, boolean op) {
		this.name = name;
		this.address = address;
		this.op = op;
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	public InetSocketAddress getAddress() {
		return InetSocketAddress.createUnresolved(address, 25565);
	}

	public boolean isOp() {
		return op;
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}
}
