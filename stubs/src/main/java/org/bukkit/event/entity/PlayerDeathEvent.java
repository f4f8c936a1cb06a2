// Bukkit API stand-in
package org.bukkit.event.entity;

import org.bukkit.entity.Player;

public class PlayerDeathEvent extends EntityDeathEvent {
	public Player getEntity() {
		return (Player) entity;
	}

	/**
	 * Stored in the shared message field and read through getMessage.
	 */
	public void setDeathMessage(String deathMessage) {
		message = deathMessage;
	}
}
