/*
 * Each test writes a config.yml into the plugin's data folder and runs Bukkit.main once for player
 * Alice with chat line "&chi 100%", kick reason "spam" and one permission string. It then asserts
 * that the captured console text contains each expected fragment.
 */
package me.MP.ChatManager;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.junit.Test;

public class ChatManagerClassTest{
	private final File config = new File("target/test-plugins/ChatManager/config.yml");
	private void check(String settings, String permission, String... expected) throws Exception{
		config.getParentFile().mkdirs();
		Files.write(config.toPath(), settings.getBytes());
		// Standard output is swapped for a buffer because the server reports each dispatched event
		// and each player message by printing it.
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[]{"target/test-plugins", "Alice", "&chi 100%", "spam", permission});
		System.setOut(console);
		for(String text : expected){
			assertTrue(text, out.toString("UTF-8").contains(text));
		}
	}
	@Test
	public void enablingKeepsEditsAndAddsDefaults() throws Exception{
		check("Lang: de\nJoinmessage: hi %player%", "", "Lade ChatManager", "joinMessage=hi Alice");
		assertTrue(new String(Files.readAllBytes(config.toPath())).contains("TimeFormat: HH:mm"));
	}
	@Test
	public void chatColorNeedsPermission() throws Exception{
		// Without the colour permission the & code stays literal; with it, the code becomes §.
		check("", "", "Alice: &chi 100%%,");
		check("", "ChatMGR.chat.color", "Alice: §chi 100%%,");
	}
	@Test
	public void chatNeedsPermissionWhenSet() throws Exception{
		check("ChatPermissions: true", "", "Alice is told: §cYou can't chat without permissions!", "cancelled=true");
	}
	@Test
	public void joinKickAndQuitMessages() throws Exception{
		check("", "", "joinMessage=§3Alice joined the game", "quitMessage=§3Alice left the game", "quitMessage=§3Alice has been Kicked Reason: spam");
	}
}
