// Bukkit API stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

@lombok.Data
@lombok.AllArgsConstructor
public class PlayerQuitEvent{
	private final Player player;
	private String quitMessage;
}
