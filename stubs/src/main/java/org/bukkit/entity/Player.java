// Bukkit API stand-in
package org.bukkit.entity;

public class Player extends Entity {
	public Player(String name) {
		super(name);
	}
}
