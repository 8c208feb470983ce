// Bukkit API stand-in; main is a stand-in server.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit{
	@lombok.Getter
	private static PluginManager pluginManager;
	// args: plugins folder, player's name, chat line, kick reason, then permissions
	public static void main(String[] args) throws Exception{
		pluginManager = new PluginManager();
		YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(Bukkit.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.getString("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(args[0], description.getString("name"));
		plugin.onEnable();
		Player player = new Player(args[1], Arrays.asList(args).subList(4, args.length));
		for(Object event : new Object[]{new PlayerJoinEvent(player), new AsyncPlayerChatEvent(player, args[2]), new PlayerQuitEvent(player, null), new PlayerJoinEvent(player)}){
			pluginManager.callEvent(event);
		}
		pluginManager.callEvent(new PlayerQuitEvent(player, pluginManager.callEvent(new PlayerKickEvent(player, args[3])).getLeaveMessage()));
	}
	public static class PluginManager{
		private final List<Listener> listeners = new ArrayList<>();
		/**
		 * The plugin argument is ignored here, unlike Bukkit, which ties each listener to its
		 * plugin.
		 */
		public void registerEvents(Listener listener, JavaPlugin plugin){
			listeners.add(listener);
		}
		public <T> T callEvent(T event) throws Exception{
			for(Listener listener : listeners){
				for(Method method : listener.getClass().getMethods()){
					if(method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)){
						method.invoke(listener, event);
					}
				}
			}
			// Prints and returns the event, unlike Bukkit, whose callEvent prints nothing and
			// returns void.
			System.out.println(event);
			return event;
		}
	}
}
