// Bukkit API stand-in.
package org.bukkit.plugin.java;

import java.io.File;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public abstract class JavaPlugin{
	public File dataFolder;
	private YamlConfiguration config;
	public abstract void onEnable();
	public YamlConfiguration getConfig(){
		if(config == null){
			File file = new File(dataFolder, "config.yml");
			// Unlike Bukkit, no defaults from the jar's own config.yml are attached.
			config = file.exists() ? YamlConfiguration.loadConfiguration(file) : new YamlConfiguration();
		}
		return config;
	}
	@lombok.SneakyThrows
	public void saveConfig(){
		dataFolder.mkdirs();
		getConfig().save(new File(dataFolder, "config.yml"));
	}
}
