// Bukkit stand-in.
package org.bukkit;

public enum Material {
	/**
	 * Only these ten materials exist, unlike Bukkit's full list.
	 */
	COAL_ORE, IRON_ORE, GOLD_ORE, REDSTONE_ORE, GLOWING_REDSTONE_ORE, LAPIS_ORE, DIAMOND_ORE, EMERALD_ORE, QUARTZ_ORE, STONE
}
