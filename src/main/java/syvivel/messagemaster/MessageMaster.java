/*
 * Turns Bukkit player and entity events into chat text read from the plugin's config, with color
 * codes and a name placeholder filled in. Each handler looks up a fixed config key through one of
 * two getMessage overloads: the player one fills {PLAYERNAME}, the entity one fills {ENTITYNAME}
 * and gives an empty result for items and players. An empty result means the handler does nothing.
 * Join, quit, kick and player death replace the event's own message; every other handler
 * broadcasts its text to the whole server.
 */
package syvivel.messagemaster;

import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityBreakDoorEvent;
import org.bukkit.event.entity.EntityBreedEvent;
import org.bukkit.event.entity.EntityCombustEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityPickupItemEvent;
import org.bukkit.event.entity.EntityPortalEvent;
import org.bukkit.event.entity.EntityShootBowEvent;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.PlayerLeashEntityEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerBedLeaveEvent;
import org.bukkit.event.player.PlayerBucketEmptyEvent;
import org.bukkit.event.player.PlayerBucketFillEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEditBookEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemBreakEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerPickupArrowEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerPortalEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.event.player.PlayerShearEntityEvent;
import org.bukkit.event.player.PlayerUnleashEntityEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class MessageMaster extends JavaPlugin implements Listener {
	
	/**
	 * Runs once when the plugin is enabled, before any handler below can fire.
	 */
	public void onEnable() {
		// Writes the bundled config.yml to the data folder only if no file is there yet, so
		// existing edits are kept and every getConfig call below has a file to read.
		saveDefaultConfig();
		// The plugin object is both the listener and its owner, so every @EventHandler method in
		// this class is registered in this one call.
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	// Replace "{PLAYERNAME}" with player's name
	private String getMessage(String path, Player p) {
		// Converts '&' color codes to section-sign codes first, then swaps every literal
		// {PLAYERNAME} (Pattern.quote stops the braces from being read as regex syntax). Example:
		// "&eHi {PLAYERNAME}" for player Steve becomes "§eHi Steve". intern() returns the pooled
		// copy, so a result that is empty is the same object as the literal "" and the handlers'
		// != "" reference checks work.
		return ChatColor.translateAlternateColorCodes('&', getConfig().getString(path)).replaceAll(Pattern.quote("{PLAYERNAME}"), p.getName()).intern();
	}
	
	// Replace "{ENTITYNAME}" with the entity's lower-case name; items and players get an empty message
	private String getMessage(String path, Entity entity) {
		// Items and players are filtered here, so entity handlers stay quiet for dropped items and
		// for players. This is how onEntityDeath avoids a second message when a player dies.
		if (entity instanceof Item || entity instanceof Player) {
			return "";
		}
		
		// Same steps as the player overload, with the name lower-cased: a Zombie with config
		// "{ENTITYNAME} spawned" gives "zombie spawned". intern() again makes an empty config
		// value compare equal to "" by reference.
		return ChatColor.translateAlternateColorCodes('&', getConfig().getString(path)).replaceAll(Pattern.quote("{ENTITYNAME}"), entity.getName().toLowerCase()).intern();
	}
	
	// Functionality for player join event
	@EventHandler
	public void onPlayerJoin(PlayerJoinEvent evt) {
		// Every handler builds the message twice, once for this test and once to use it. Both
		// calls read the same key and give the same result. Setting a key to an empty string in
		// config.yml turns that message off, and the server's default text stays.
		if (getMessage("joinServerMessage", evt.getPlayer()) != "") {
			// Replaces the server's join line instead of adding a broadcast, so players see a
			// single message.
			evt.setJoinMessage(getMessage("joinServerMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player leave event
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent evt) {
		if (getMessage("leaveServerMessage", evt.getPlayer()) != "") {
			// Replaces the default quit line with the configured one.
			evt.setQuitMessage(getMessage("leaveServerMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player kick event
	@EventHandler
	public void onPlayerKick(PlayerKickEvent evt) {
		if (getMessage("kickMessage", evt.getPlayer()) != "") {
			// Sets the leave message the kick event carries, replacing its default text.
			evt.setLeaveMessage(getMessage("kickMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player empty bucket event
	@EventHandler
	public void onPlayerBucketEmpty(PlayerBucketEmptyEvent evt) {
		if (getMessage("emptyBucketMessage", evt.getPlayer()) != "") {
			// From here on, handlers broadcast to everyone online and leave the event's own
			// message unchanged.
			getServer().broadcastMessage(getMessage("emptyBucketMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player fill bucket event
	@EventHandler
	public void onPlayerBucketFill(PlayerBucketFillEvent evt) {
		if (getMessage("fillBucketMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("fillBucketMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player death event
	@EventHandler
	public void onPlayerDeath(PlayerDeathEvent evt) {
		// PlayerDeathEvent.getEntity() is typed as Player, so the player overload is chosen and
		// {PLAYERNAME} is filled, not {ENTITYNAME}. The Item/Player filter does not apply here.
		if (getMessage("deathMessage", evt.getEntity()) != "") {
			// Replaces the vanilla death text rather than sending a second line.
			evt.setDeathMessage(getMessage("deathMessage", evt.getEntity()));
		}
	}
	
	// Functionality for player drop item event
	@EventHandler
	public void onPlayerDropItem(PlayerDropItemEvent evt) {
		if (getMessage("dropItemMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("dropItemMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player edit book event
	@EventHandler
	public void onPlayerEditBook(PlayerEditBookEvent evt) {
		if (getMessage("editBookMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("editBookMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player throw egg event
	@EventHandler
	public void onPlayerThrowEgg(PlayerEggThrowEvent evt) {
		if (getMessage("throwEggMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("throwEggMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player break item event
	@EventHandler
	public void onPlayerBreakItem(PlayerItemBreakEvent evt) {
		if (getMessage("breakItemMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("breakItemMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player consume item event
	@EventHandler
	public void onPlayerConsumeItem(PlayerItemConsumeEvent evt) {
		if (getMessage("consumeItemMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("consumeItemMessage", evt.getPlayer()));
		}
	}

	// Functionality for player pickup arrow event
	@EventHandler
	public void onPlayerPickupArrow(PlayerPickupArrowEvent evt) {
		if (getMessage("pickupArrowMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("pickupArrowMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player use portal event
	@EventHandler
	public void onPlayerPortal(PlayerPortalEvent evt) {
		if (getMessage("portalMessage", evt.getPlayer()) != "") {
			// Broadcast for each portal event this player triggers.
			getServer().broadcastMessage(getMessage("portalMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player respawn event
	@EventHandler
	public void onPlayerRespawn(PlayerRespawnEvent evt) {
		if (getMessage("respawnMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("respawnMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player shear entity event
	@EventHandler
	public void onPlayerShear(PlayerShearEntityEvent evt) {
		if (getMessage("shearMessage", evt.getPlayer()) != "") {
			// Only the shearing player's name is available to the message; the sheared entity is
			// not used.
			getServer().broadcastMessage(getMessage("shearMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player unleash event
	@EventHandler
	public void onPlayerUnleash(PlayerUnleashEntityEvent evt) {
		if (getMessage("unleashMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("unleashMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player fish event
	@EventHandler
	public void onPlayerFish(PlayerFishEvent evt) {
		if (getMessage("fishMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("fishMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player interact event
	@EventHandler
	public void onPlayerInteract(PlayerInteractEvent evt) {
		if (getMessage("interactMessage", evt.getPlayer()) != "") {
			// Interact events can fire often, even several times for one click, and each one
			// broadcasts when this key is not empty.
			getServer().broadcastMessage(getMessage("interactMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player leash event
	@EventHandler
	public void onPlayerLeash(PlayerLeashEntityEvent evt) {
		if (getMessage("leashMessage", evt.getPlayer()) != "") {
			getServer().broadcastMessage(getMessage("leashMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for entity break door event
	@EventHandler
	public void onEntityBreakDoor(EntityBreakDoorEvent evt) {
		if (getMessage("doorMessage", evt.getEntity()) != "") {
			// Entity handlers use the entity overload, so the text gets the entity's lower-cased
			// name.
			getServer().broadcastMessage(getMessage("doorMessage", evt.getEntity()));
		}
	}
	
	// Functionality for entity breed event
	@EventHandler
	public void onEntityBreed(EntityBreedEvent evt) {
		if (getMessage("breedMessage", evt.getEntity()) != "") {
			getServer().broadcastMessage(getMessage("breedMessage", evt.getEntity()));
		}
	}
	
	// Functionality for entity combust event
	@EventHandler
	public void onEntityCombust(EntityCombustEvent evt) {
		if (getMessage("combustMessage", evt.getEntity()) != "") {
			// Fires for any entity set on fire; a burning player or item produces nothing because
			// of the overload's filter.
			getServer().broadcastMessage(getMessage("combustMessage", evt.getEntity()));
		}
	}
	
	// Functionality for entity explode event
	@EventHandler
	public void onEntityExplode(EntityExplodeEvent evt) {
		if (getMessage("explodeMessage", evt.getEntity()) != "") {
			// Uses the exploding entity reported by the event.
			getServer().broadcastMessage(getMessage("explodeMessage", evt.getEntity()));
		}
	}
	
	// Functionality for entity death event
	@EventHandler
	public void onEntityDeath(EntityDeathEvent evt) {
		if (getMessage("mobDeathMessage", evt.getEntity()) != "") {
			// Fires for every living entity death. Players are skipped by the filter, so their
			// deaths show only deathMessage.
			getServer().broadcastMessage(getMessage("mobDeathMessage", evt.getEntity()));
		}
	}
	
	// Functionality for entity portal event
	@EventHandler
	public void onEntityPortal(EntityPortalEvent evt) {
		if (getMessage("mobPortalMessage", evt.getEntity()) != "") {
			getServer().broadcastMessage(getMessage("mobPortalMessage", evt.getEntity()));
		}
	}
	
	// Functionality for entity shoot bow event
	@EventHandler
	public void onEntityShoot(EntityShootBowEvent evt) {
		if (getMessage("mobShootMessage", evt.getEntity()) != "") {
			getServer().broadcastMessage(getMessage("mobShootMessage", evt.getEntity()));
		}
	}
	
	// Functionality for entity spawn event
	@EventHandler
	public void onEntitySpawn(EntitySpawnEvent evt) {
		if (getMessage("mobSpawnMessage", evt.getEntity()) != "") {
			// Spawn events include dropped items, which the filter silences; any other spawned
			// entity broadcasts.
			getServer().broadcastMessage(getMessage("mobSpawnMessage", evt.getEntity()));
		}
	}
	
	// Functionality for entity pickup item event
	@EventHandler
	public void onEntityPickupItem(EntityPickupItemEvent evt) {
		if (getMessage("mobPickupItemMessage", evt.getEntity()) != "") {
			// Player pickups fall to the filter, so only non-player entities trigger this key.
			getServer().broadcastMessage(getMessage("mobPickupItemMessage", evt.getEntity()));
		}
	}
	
	// Functionality for player pickup item event
	@EventHandler
	public void onPlayerPickupItem(PlayerPickupItemEvent evt) {
		if (getMessage("pickupItemMessage", evt.getPlayer()) != "") {
			// Player pickups are reported here with {PLAYERNAME}.
			getServer().broadcastMessage(getMessage("pickupItemMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player enter bed event
	@EventHandler
	public void onPlayerSleep(PlayerBedEnterEvent evt) {
		if (getMessage("enterBedMessage", evt.getPlayer()) != "") {
			// Broadcast whenever the enter-bed event fires for a player.
			getServer().broadcastMessage(getMessage("enterBedMessage", evt.getPlayer()));
		}
	}
	
	// Functionality for player leave bed event
	@EventHandler
	public void onPlayerLeaveSleep(PlayerBedLeaveEvent evt) {
		if (getMessage("leaveBedMessage", evt.getPlayer()) != "") {
			// Paired with enterBedMessage; sent when the player leaves the bed.
			getServer().broadcastMessage(getMessage("leaveBedMessage", evt.getPlayer()));
		}
	}
}
