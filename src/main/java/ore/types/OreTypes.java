/*
 * Eight ore kinds, each fixed to a block name string that getOreName returns.
 */
package ore.types;

public enum OreTypes {
	
	COAL("COAL_ORE"), IRON("IRON_ORE"), GOLD("GOLD_ORE"), REDSTONE("REDSTONE_ORE"), LAPIS("LAPIS_ORE"),
	DIAMOND("DIAMOND_ORE"), EMERALD("EMERALD_ORE"), QUARTZ("QUARTZ_ORE");
	
	private final String oreName;
	
	OreTypes(String oreName) {
		this.oreName = oreName;
	}
	
	public String getOreName() {
		return oreName;
	}
	
}
