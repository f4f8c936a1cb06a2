// Bukkit API stand-in
package org.bukkit.event.entity;

import org.bukkit.event.player.PlayerEvent;

/**
 * Bukkit's extends Event, not PlayerEvent.
 */
public class PlayerLeashEntityEvent extends PlayerEvent {
}
