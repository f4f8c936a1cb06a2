/*
 * Runs the MessageMaster plug-in on a stub server and checks the broadcasts and event messages its
 * handlers produce. The anonymous server records broadcasts in sent, and fire hands an event with
 * its entity to the plug-in manager and returns the message left on the event. Each test calls
 * start first, and the last one writes its own config.yml before start so that the shipped copy is
 * not put in its place.
 */
package syvivel.messagemaster;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.bukkit.Server;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.entity.EntitySpawnEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerFishEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MessageMasterTest {
	/**
	 * JUnit gives each test a new empty folder, so start writes a fresh config.yml every time.
	 */
	@TempDir
	File plugins;
	private final List<String> sent = new ArrayList<>();
	private final Server server = new Server() {
		public void broadcastMessage(String message) {
			sent.add(message);
		}
	};

	// Fire an event through the plugin manager and return the message it carries
	private String fire(Event event, Entity entity) throws Exception {
		// Set before dispatch because handlers read it through getPlayer or getEntity; the result
		// is null when no handler set a message.
		event.setEntity(entity);
		server.getPluginManager().callEvent(event);
		return event.getMessage();
	}

	@Test
	void startWritesConfigAndEveryHandlerSendsItsOwnMessage() throws Exception {
		server.start(plugins);
		assertArrayEquals(Files.readAllBytes(Paths.get("src/main/resources/config.yml")), Files.readAllBytes(new File(plugins, "MessageMaster/config.yml").toPath()));
		for (Method method : MessageMaster.class.getDeclaredMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				Class<?> type = method.getParameterTypes()[0];
				// PlayerDeathEvent sits under the entity events but its getEntity casts to Player,
				// so it needs a Player just like the player events.
				String carried = fire((Event) type.getConstructor().newInstance(), PlayerEvent.class.isAssignableFrom(type) || type == PlayerDeathEvent.class ? new Player("Steve") : new Entity("Zombie"));
				// Carried messages are not broadcast, so they are added here to be counted too.
				if (carried != null) {
					sent.add(carried);
				}
			}
		}
		// A handler for a supertype also runs on a subtype event, so one text can be recorded
		// twice; the set counts it once.
		assertEquals(31, new HashSet<>(sent).size());
		assertTrue(sent.stream().allMatch(message -> message.contains("Steve") || message.contains("zombie")), sent.toString());
	}

	@Test
	void serverMessagesCarryPlayerNameAndColours() throws Exception {
		server.start(plugins);
		assertEquals("\u00a7eSteve joined the server", fire(new PlayerJoinEvent(), new Player("Steve")));
		assertEquals("\u00a7eSteve left the server", fire(new PlayerQuitEvent(), new Player("Steve")));
		assertEquals("\u00a7cSteve was kicked", fire(new PlayerKickEvent(), new Player("Steve")));
		assertEquals("\u00a74Alex died", fire(new PlayerDeathEvent(), new Player("Alex")));
		// These four only set the carried message, so nothing is broadcast.
		assertEquals(Arrays.asList(), sent);
	}

	@Test
	void playerActionIsBroadcastWithPlayerName() throws Exception {
		server.start(plugins);
		fire(new PlayerFishEvent(), new Player("Steve"));
		assertEquals(Arrays.asList("\u00a7bSteve is fishing"), sent);
	}

	@Test
	void mobEventIsBroadcastWithLowerCaseNameAndItemsGetNothing() throws Exception {
		server.start(plugins);
		fire(new EntitySpawnEvent(), new Entity("Zombie"));
		fire(new EntitySpawnEvent(), new Item("Stone"));
		// Item is an Entity subclass, so the spawn handler still runs for it but must send
		// nothing.
		assertEquals(Arrays.asList("A zombie spawned"), sent);
	}

	@Test
	void editedMessageIsSentAndEmptiedOneSendsNothing() throws Exception {
		// Files.write creates no parent folders, so the data folder is made first.
		new File(plugins, "MessageMaster").mkdirs();
		// saveDefaultConfig leaves an existing file alone; keys missing here fall back to the
		// shipped defaults, and the empty message sends nothing.
		Files.write(new File(plugins, "MessageMaster/config.yml").toPath(), "fishMessage: '&a{PLAYERNAME} fishes'\nmobSpawnMessage: ''\n".getBytes());
		server.start(plugins);
		fire(new PlayerFishEvent(), new Player("Steve"));
		fire(new EntitySpawnEvent(), new Entity("Zombie"));
		assertEquals(Arrays.asList("\u00a7aSteve fishes"), sent);
	}
}
