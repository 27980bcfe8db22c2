/*
 * Plugin entry point that registers the event listeners when enabled, adds four permissions to the
 * server and writes the default config if none exists. It holds the doubleXP flag that the
 * listeners read. It also handles two player commands, pmreset and toggledoublexp, which rewrite
 * the config and keep that flag in step with it. A command returns false when it comes from a
 * non-player, is unknown, or is sent by a player who lacks the permission.
 */
package prosperous.miner.lidle;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ProsperousMiner extends JavaPlugin implements Listener {
	
	public static final String PLUGIN_NAME = "ProsperousMiner";
	public static final String PLUGIN_VERSION = "v1.4";
	
	/**
	 * Filled by initPermission; onEnable registers its first PERMISSION_AMOUNT entries by index.
	 */
	public static List<Permission> pml = new ArrayList<Permission>();
	/**
	 * Must not exceed the number of entries initPermission adds, or the registration loop throws.
	 */
	public static final int PERMISSION_AMOUNT = 4;
	
	public static final String RESET_PERMISSION = "prosperous.miner.reset";
	public Permission resetPermission = new Permission(RESET_PERMISSION);
	
	public static final String TOGGLE_PERMISSION = "prosperous.miner.toggle";
	public Permission togglePermission = new Permission(TOGGLE_PERMISSION);
	
	public static final String DOUBLEXP_PERMISSION = "prosperous.miner.doublexp";
	public Permission doublexpPermission = new Permission(DOUBLEXP_PERMISSION);
	
	public static final String XP_PERMISSION = "prosperous.miner.xp";
	public Permission xpPermission = new Permission(XP_PERMISSION);
	
	/**
	 * Read when the plugin object is built, before onEnable writes any defaults; both commands
	 * update it later.
	 */
	public boolean doubleXP = getConfig().getBoolean("doubleXP");
	
	@Override
	public void onEnable() {
		getLogger().info(PLUGIN_NAME + " " + PLUGIN_VERSION + " " + "enabled");
		
		new EventHandlers(this);
		
		// Must run before the loop below, which reads pml by index.
		initPermission();
		
        PluginManager pm = getServer().getPluginManager();
		
		for (int i = 0; i < PERMISSION_AMOUNT; i++) {
			
			pm.addPermission(pml.get(i));
			
		}
		
		initConfig();
		
	}
	
	@Override
	public void onDisable() {
		getLogger().info(PLUGIN_NAME + PLUGIN_VERSION + " " + "disabled");
	}
	
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		
		if (sender instanceof Player) {
			
			Player player = (Player) sender;
			
			if (cmd.getName().equalsIgnoreCase("pmreset")) {
				
				if (player.hasPermission(resetPermission)) {
					
					// The file is deleted because saveDefaultConfig leaves an existing file alone;
					// reloadConfig then loads the fresh copy, and the flag is refreshed from it.
					File configFile = new File(getDataFolder(), "config.yml");
					configFile.delete();
					saveDefaultConfig();
					reloadConfig();
					doubleXP = getConfig().getBoolean("doubleXP");
					
					player.sendMessage("Config reset!");

					return true;
					
				}
				
			}
			
			else if (cmd.getName().equalsIgnoreCase("toggledoublexp")) {
				
				if (player.hasPermission(togglePermission)) {
					
					// The flag is flipped in memory first, then stored in the config so the saved
					// file matches it.
					doubleXP = !doubleXP;
					
					if (doubleXP) {
						
						getConfig().set("doubleXP", true);
						saveConfig();
						
						getServer().broadcastMessage(ChatColor.RED + player.getName() + " has enabled double xp!");
						
					}
					
					else {
						
						getConfig().set("doubleXP", false);
						saveConfig();
						
						getServer().broadcastMessage(ChatColor.RED + player.getName() + " has disabled double xp!");
						
					}
					
					return true;
					
				}
				
			}
			
		}
		
		// In Bukkit, returning false makes the server show the command's usage text.
		return false;
		
	}
	
	public void initConfig() {
		
		// Copies default values into the loaded config, so keys missing from the file take their
		// defaults.
		getConfig().options().copyDefaults(true);
		saveDefaultConfig();
		
	}
	
	public void initPermission() {
		
		pml.add(resetPermission);
		pml.add(doublexpPermission);
		pml.add(xpPermission);
		pml.add(togglePermission);
		
	}
	
}
