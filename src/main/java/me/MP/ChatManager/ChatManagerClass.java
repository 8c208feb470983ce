/*
 * Formats chat, join, quit and kick messages from configurable templates using & color codes and
 * placeholders such as %player%, %time% and %msg%, and can block chat for players lacking a
 * permission. On enable, defaults are written to the config before listeners are registered. The
 * kick and quit handlers share kickMessage so a kick's leave text survives the quit that follows.
 */
package me.MP.ChatManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class ChatManagerClass extends JavaPlugin implements Listener{
	/**
	 * Starts empty so no quit message matches it before any kick.
	 */
	private String kickMessage = "";
	public void onEnable(){
		System.out.println("----------[ChatManger]----------");
		// Defaults must exist before the Lang lookup below, or getString could return null.
		loadconfig();
		Bukkit.getPluginManager().registerEvents(this, this);
		if(getConfig().getString("Lang").equalsIgnoreCase("de")){
			System.out.println("Lade ChatManager");
			System.out.println("Lade Config Geladen");
		}else{
			System.out.println("Loading ChatManager");
			System.out.println("Laoding Configuartion");
		}
	}
	@EventHandler
	public void onChatFormat(AsyncPlayerChatEvent event){
		Player p = event.getPlayer();
		if(!p.hasPermission("ChatMGR.chat.color") && !p.hasPermission("ChatMGR.*")){
			// without the color permission the message is inserted after color codes are translated
			SimpleDateFormat time = new SimpleDateFormat(getConfig().getString("TimeFormat"));
        	// %msg% is filled after translation, so typed "&4hi" stays literal; % is doubled
        	// because setFormat treats the result as a format string.
        	event.setFormat(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ChatFormat").replace("%time%", time.format(new Date())).replace("%displayname%", p.getDisplayName())).replace("%msg%", event.getMessage().replace("%", "%%")));
		}else{
			
           SimpleDateFormat time = new SimpleDateFormat(getConfig().getString("TimeFormat"));
		  // Here %msg% is filled before translation, so & codes typed by the player become colors.
		  event.setFormat(ChatColor.translateAlternateColorCodes('&', getConfig().getString("ChatFormat").replace("%time%", time.format(new Date())).replace("%displayname%", p.getDisplayName()).replace("%msg%", event.getMessage().replace("%", "%%"))));
		}
      }
		@EventHandler
	public void onChatHideChatPerms(AsyncPlayerChatEvent event){
		// Compared as text, so only "true" in any case enables the check.
		if(getConfig().getString("ChatPermissions").equalsIgnoreCase("true")){
		Player p = event.getPlayer();
		if(!p.hasPermission("ChatMGR.chat")){
				event.setCancelled(true);
				if(getConfig().getString("Lang").equalsIgnoreCase("de")){
					event.getPlayer().sendMessage("§eDu Kannst Nicht Schreiben Da Du keine Permissions Hast!");
				}else{
					event.getPlayer().sendMessage("§cYou can't chat without permissions!");
				}
	
			}
		}	
      }
	@EventHandler
	public void onKick(PlayerKickEvent event){
		
		// Stored as well as set so onQuit can recognise it; e.g. Alex kicked for "spam" gets
		// "§3Alex has been Kicked Reason: spam" with the default template.
		event.setLeaveMessage(kickMessage = ChatColor.translateAlternateColorCodes('&', getConfig().getString("Kickmessage").replace("%reason%", event.getReason()).replace("%player%", event.getPlayer().getName())));
	}
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		event.setJoinMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Joinmessage").replace("%player%", event.getPlayer().getName())));
	}
	@EventHandler
	public void onQuit(PlayerQuitEvent event){
		// A kick's quit event carries the kick's leave message; when it matches, the kick text is
		// kept instead of the leave template.
		if(!kickMessage.equals(event.getQuitMessage())){
		event.setQuitMessage(ChatColor.translateAlternateColorCodes('&', getConfig().getString("Leavemessage").replace("%player%", event.getPlayer().getName())));
		}
	}
	private void loadconfig() {
		 String translation = "Lang";
	     getConfig().addDefault(translation, "en");
	     String ChatPerms = "ChatPermissions";
	     getConfig().addDefault(ChatPerms, "false");
	     String TimeFormat = "TimeFormat";
	     getConfig().addDefault(TimeFormat, "HH:mm");
	     String Join = "Joinmessage";
	     getConfig().addDefault(Join, "&3%player% joined the game");
	     String leave = "Leavemessage";
	     getConfig().addDefault(leave, "&3%player% left the game");
	     String kick = "Kickmessage";
	     getConfig().addDefault(kick, "&3%player% has been Kicked Reason: %reason%");
	     String ChatFormat = "ChatFormat";
	     getConfig().addDefault(ChatFormat, "[%time%] %displayname%: %msg%");
	     // Only keys missing from config.yml are copied, and saveConfig writes them, so existing
	     // values are kept.
	     getConfig().options().copyDefaults(true);
	     saveConfig();
	}

	
	

}
