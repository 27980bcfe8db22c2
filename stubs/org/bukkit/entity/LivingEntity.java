// Bukkit stand-in.
package org.bukkit.entity;

public class LivingEntity {
	Player killer;
	/**
	 * The killer is fixed at construction, unlike Bukkit, which tracks damage.
	 */
	public LivingEntity(Player killer) { this.killer = killer; }
	public Player getKiller() { return killer; }
}
