// Bukkit stand-in: the host hands it the server. Its config, the file's values over the bundled config.yml, is
// saved whole, as copyDefaults(true) asks.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.*;
import java.util.concurrent.Callable;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.command.*;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	
	public Server server;
	File configFile = new File("plugins/ProsperousMiner/config.yml");
	Config config;
	
	public Server getServer() { return server; }
	public Logger getLogger() { return Logger.getLogger(getClass().getName()); }
	public File getDataFolder() { return configFile.getParentFile(); }
	public Config getConfig() { if (config == null) reloadConfig(); return config; }
	
	public void reloadConfig() {
		config = new Config();
		config.putAll(new Yaml().load(getClass().getResourceAsStream("/config.yml")));
		if (configFile.exists()) config.putAll(new Yaml().load(io(() -> new String(Files.readAllBytes(configFile.toPath()), "UTF-8"))));
	}
	
	public void saveConfig() {
		io(() -> Files.write(configFile.toPath(), new Yaml().dump(new LinkedHashMap<>(getConfig())).getBytes("UTF-8")));
	}
	
	public void saveDefaultConfig() {
		getDataFolder().mkdirs();
		if (!configFile.exists()) io(() -> Files.copy(getClass().getResourceAsStream("/config.yml"), configFile.toPath()));
	}
	
	<T> T io(Callable<T> action) {
		try { return action.call(); } catch (Exception e) { throw new RuntimeException(e); }
	}
	
	public void onEnable() {}
	public void onDisable() {}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }
	
	public static class Config extends LinkedHashMap<String, Object> {
		public boolean getBoolean(String key) { return Boolean.TRUE.equals(get(key)); }
		public int getInt(String key) { return get(key) instanceof Number ? ((Number) get(key)).intValue() : 0; }
		/**
		 * Hands back the stored list unconverted, unlike Bukkit, which turns numeric strings into
		 * Integer.
		 */
		public List<Integer> getIntegerList(String key) { return get(key) instanceof List ? (List<Integer>) get(key) : new ArrayList<>(); }
		/**
		 * Dots are not paths here, unlike Bukkit, where they reach nested sections.
		 */
		public void set(String key, Object value) { put(key, value); }
		public Config options() { return this; }
		/**
		 * Ignores its flag, unlike Bukkit.
		 */
		public void copyDefaults(boolean copyDefaults) {}
	}
	
}
