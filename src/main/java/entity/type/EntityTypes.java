/*
 * Six mob kinds as a plain enum with no fields.
 */
package entity.type;

public enum EntityTypes {
	
	ZOMBIE, SKELETON, CREEPER, SPIDER, ENDERMAN, BLAZE
	
}
