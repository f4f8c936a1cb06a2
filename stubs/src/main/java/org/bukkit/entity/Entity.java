// Bukkit API stand-in
package org.bukkit.entity;

/**
 * A class here; in Bukkit, Entity is an interface.
 */
public class Entity {
	private final String name;

	public Entity(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
}
