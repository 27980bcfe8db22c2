// Bukkit stand-in: hands each event to the @EventHandler methods that take it.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.permissions.Permission;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final List<String> permissions = new ArrayList<>();
	List<Listener> listeners = new ArrayList<>();
	public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
	/**
	 * Keeps duplicates, unlike Bukkit, which throws IllegalArgumentException for an already
	 * defined permission.
	 */
	public void addPermission(Permission permission) { permissions.add(permission.getName()); }
	public void callEvent(Object event) {
		for (Listener listener : listeners) {
			for (Method method : listener.getClass().getMethods()) {
				try {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
				} catch (ReflectiveOperationException e) { throw new RuntimeException(e); }
			}
		}
	}
}
