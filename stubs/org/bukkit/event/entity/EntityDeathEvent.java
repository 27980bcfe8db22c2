// Bukkit stand-in.
package org.bukkit.event.entity;

import org.bukkit.entity.*;

public class EntityDeathEvent {
	LivingEntity entity;
	EntityType entityType;
	int droppedExp;
	/**
	 * Takes the type separately and has no drop list, unlike Bukkit, where the type comes from the
	 * entity.
	 */
	public EntityDeathEvent(LivingEntity entity, EntityType entityType, int droppedExp) { this.entity = entity; this.entityType = entityType; this.droppedExp = droppedExp; }
	public LivingEntity getEntity() { return entity; }
	public EntityType getEntityType() { return entityType; }
	public int getDroppedExp() { return droppedExp; }
	public void setDroppedExp(int droppedExp) { this.droppedExp = droppedExp; }
}
