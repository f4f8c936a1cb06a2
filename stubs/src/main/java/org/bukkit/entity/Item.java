// Bukkit API stand-in
package org.bukkit.entity;

public class Item extends Entity {
	public Item(String name) {
		super(name);
	}
}
