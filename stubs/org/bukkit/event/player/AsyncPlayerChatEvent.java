// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

@lombok.Data
public class AsyncPlayerChatEvent{
	private final Player player;
	private final String message;
	/**
	 * Starts null here, unlike Bukkit's default format.
	 */
	private String format;
	private boolean cancelled;
}
