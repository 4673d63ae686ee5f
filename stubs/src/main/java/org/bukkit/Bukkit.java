// Stand-in for Bukkit's static access to the server.
package org.bukkit;

import org.bukkit.entity.Player;

public class Bukkit {

	/**
	 * Exact name only; Bukkit also matches a prefix.
	 */
	public static Player getPlayer(String name) {
		return Server.SERVER.getPlayer(name);
	}
}
