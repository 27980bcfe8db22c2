// Bukkit stand-in.
package org.bukkit.entity;

public enum EntityType {
	/**
	 * Only seven types exist, unlike Bukkit's full list.
	 */
	ZOMBIE, SKELETON, CREEPER, SPIDER, ENDERMAN, BLAZE, PIG
}
