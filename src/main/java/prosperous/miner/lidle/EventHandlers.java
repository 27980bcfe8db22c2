/*
 * Sets the experience dropped when a player breaks a block or kills an entity, reading amounts
 * from the plugin's config. Both handlers double the amount when the plugin's doubleXP flag is on
 * and the player holds the double-xp permission. Creating an instance registers it with the plugin
 * manager, so the constructor alone switches both handlers on. A block drop needs the xp
 * permission and a material name that contains an ore name, while an entity drop needs a player
 * killer and an entity type name that matches.
 */
package prosperous.miner.lidle;

import entity.type.EntityTypes;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import ore.types.OreTypes;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDeathEvent;

public class EventHandlers implements Listener {

	/**
	 * Plugin whose config, permissions and doubleXP flag both handlers read on every event.
	 */
	ProsperousMiner pm;
	
	public EventHandlers(ProsperousMiner plugin) {
		plugin.getServer().getPluginManager()
		.registerEvents(this, plugin);
		pm = plugin;
	}
	
	@EventHandler
	public void onBlockBreak(BlockBreakEvent e) {
		
		Block block = e.getBlock();
        Material material = block.getType();
        Player p = e.getPlayer();
        Random random = new Random();
		
        boolean doubleXP = pm.doubleXP;
		
		// Holds only the broken block's material name, so the inner loop runs once for each ore
		// type.
		List<String> oreTypes = new ArrayList<String>();
		
		oreTypes.add(material.toString());
		
		if (p.hasPermission(pm.xpPermission)) {
		
			for (OreTypes oreType : OreTypes.values()) {
				
				for (String oreString: oreTypes) {
					
					// Substring test, so a material name counts if it contains the ore name
					// anywhere; each further matching ore type rolls again and overwrites the
					// drop.
					if (oreString.contains(oreType.getOreName())) {
						
						// Config holds [min, max] xp for this block type
						List<Integer> xpList = pm.getConfig().getIntegerList(material.toString());
						
						// A config list with fewer than two entries makes get throw here.
						int min = xpList.get(0);
						int max = xpList.get(1);
						
						if (doubleXP) {
							if (p.hasPermission(pm.doublexpPermission)) {
								
								// For example, a range of [3, 7] becomes [6, 14].
								min = min * 2;
								max = max * 2;
								
							}
						}
						
						// The drop lies in min..max; max below min makes nextInt throw.
						int xp = random.nextInt(max - min + 1) + min;
						
						e.setExpToDrop(xp);
						
					}
					
				}
				
			}
			
		}
	}
	
	@EventHandler
	public void onEntityDeath(EntityDeathEvent e) {
		// Deaths without a player killer keep their default drop.
		if (e.getEntity().getKiller() instanceof Player) {
			
			EntityType et = e.getEntityType();
			boolean doubleXP = pm.doubleXP;
			Player p = e.getEntity().getKiller();
			
			int xp = 0;
			
			for (EntityTypes entityTypes : EntityTypes.values()) {
				
				if (entityTypes.toString().equalsIgnoreCase(et.toString())) {
					
					// The config key is the lower-cased type name; a missing key reads as 0, so
					// nothing drops.
					xp = pm.getConfig().getInt(et.toString().toLowerCase());
					
					if (doubleXP) {
						
						if (p.hasPermission(pm.doublexpPermission)) {
							
							xp = xp * 2;
							
						}
						
					}
					
					e.setDroppedExp(xp);
					
					// Stops at the first matching type name.
					return;
					
				}
				
			}
			
			
			
		}
	}
	
}
