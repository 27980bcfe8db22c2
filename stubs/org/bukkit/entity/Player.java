// Bukkit stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;
import org.bukkit.permissions.Permission;

public class Player extends CommandSender {
	public final Set<String> granted = new HashSet<>();
	public Player(String name) { super(name); }
	/**
	 * Only granted names count, unlike Bukkit, where ops and permission defaults apply.
	 */
	public boolean hasPermission(Permission permission) { return granted.contains(permission.getName()); }
}
