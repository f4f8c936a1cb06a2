// Bukkit API stand-in: the values of a config.yml, over the defaults that the plug-in ships
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
	private final Map<String, Object> values = new HashMap<>();

	public FileConfiguration(InputStream defaults, File file) {
		values.putAll(new Yaml().load(defaults));
		try (Reader reader = new FileReader(file)) {
			values.putAll(new Yaml().load(reader));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Only top-level keys resolve here; Bukkit also follows dotted paths into sections.
	 */
	public String getString(String path) {
		return Objects.toString(values.get(path), null);
	}
}
