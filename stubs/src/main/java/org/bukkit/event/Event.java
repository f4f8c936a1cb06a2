// Bukkit API stand-in: an event about an entity, with the join, quit, kick or death message that the server shows after its handlers
package org.bukkit.event;

import org.bukkit.entity.Entity;

public abstract class Event {
	protected Entity entity;
	protected String message;

	// Set by the server that fires the event
	public void setEntity(Entity entity) {
		this.entity = entity;
	}

	public String getMessage() {
		return message;
	}
}
