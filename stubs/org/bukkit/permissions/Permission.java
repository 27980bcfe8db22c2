// Bukkit stand-in.
package org.bukkit.permissions;

public class Permission {
	String name;
	/**
	 * Only a name, with no default or children, unlike Bukkit.
	 */
	public Permission(String name) { this.name = name; }
	public String getName() { return name; }
}
