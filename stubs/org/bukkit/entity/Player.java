// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.List;

@lombok.Data
public class Player{
	private final String name;
	private final List<String> permissions;
	public String getDisplayName(){
		return name;
	}
	public boolean hasPermission(String permission){
		// Only listed names pass, unlike Bukkit, which also weighs op and defaults.
		return permissions.contains(permission);
	}
	public void sendMessage(String message){
		System.out.println(name + " is told: " + message);
	}
}
