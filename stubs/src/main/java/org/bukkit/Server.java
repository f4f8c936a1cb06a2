// Bukkit API stand-in: a server that starts the plug-in that plugin.yml names and fires the events read from standard input
package org.bukkit;

import java.io.File;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	// Show a broadcast on the console
	public void broadcastMessage(String message) {
		// Bukkit sends this to players and returns how many received it; here it only prints.
		System.out.println(message);
	}

	// Create the class that plugin.yml names, with its data folder in the given folder, and enable it
	public void start(File plugins) throws ReflectiveOperationException {
		Map<String, String> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
		plugin.init(this, new File(plugins, description.get("name")));
		plugin.onEnable();
	}

	// Fire each "<event class name> <player|mob|item> <name>" read, then show the message that the event carries
	public static void main(String[] args) throws Exception {
		Server server = new Server();
		server.start(new File("plugins"));
		Scanner in = new Scanner(System.in);
		while (in.hasNext()) {
			String type = in.next(), kind = in.next(), name = in.next();
			Entity entity = kind.equals("player") ? new Player(name) : kind.equals("item") ? new Item(name) : new Entity(name);
			Class<?> eventClass;
			try {
				eventClass = Class.forName("org.bukkit.event.player." + type);
			} catch (ClassNotFoundException e) {
				eventClass = Class.forName("org.bukkit.event.entity." + type);
			}
			Event event = (Event) eventClass.getConstructor().newInstance();
			event.setEntity(entity);
			server.getPluginManager().callEvent(event);
			if (event.getMessage() != null && !event.getMessage().isEmpty()) {
				System.out.println(event.getMessage());
			}
		}
	}
}
