// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

@lombok.Data
public class PlayerKickEvent{
	private final Player player;
	private final String reason;
	/**
	 * Starts null, unlike Bukkit, whose constructor takes it.
	 */
	private String leaveMessage;
}
