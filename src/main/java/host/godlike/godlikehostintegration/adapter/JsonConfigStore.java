package host.godlike.godlikehostintegration.adapter;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import host.godlike.godlikehostintegration.ConfigStore;
import host.godlike.godlikehostintegration.GodlikeHostConfig;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardOpenOption;
import java.util.function.BiConsumer;

/**
 * Loads the JSON config file without letting filesystem errors become fatal.
 *
 * <p>A missing file is treated as a first run: defaults are used immediately and a template is
 * written once. Existing but unreadable configuration is also non-fatal and falls back to defaults.
 * The file is loaded once and kept in memory for the lifetime of the process.
 */
public final class JsonConfigStore implements ConfigStore {
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
	private final Path configFile;
	private final BiConsumer<String, Throwable> warningSink;
	/**
	 * Null until the first load; guarded by the lock on load().
	 */
	private GodlikeHostConfig cached;

	public JsonConfigStore(Path configFile, BiConsumer<String, Throwable> warningSink) {
		this.configFile = configFile;
		this.warningSink = warningSink;
	}

	@Override
	public synchronized GodlikeHostConfig load() {
		// Reuse both successful loads and fallback defaults, so a corrupt or unreadable file
		// only warns once.
		if (cached != null) {
			return cached;
		}

		if (Files.exists(configFile)) {
			try {
				// A null result, such as a JSON literal null, falls through to defaults without a
				// warning.
				ConfigData data = GSON.fromJson(Files.readString(configFile, StandardCharsets.UTF_8), ConfigData.class);
				if (data != null) {
					// Missing fields arrive as null and are replaced by defaults in the config
					// constructor.
					cached = data.toConfig();
					return cached;
				}
			} catch (IOException | JsonParseException exception) {
				warningSink.accept("Failed to read Godlike Host Integration config; using defaults", exception);
			}

			cached = GodlikeHostConfig.defaults();
			return cached;
		}

		// Must be set before createDefaultFile, which serializes the cached value.
		cached = GodlikeHostConfig.defaults();
		createDefaultFile();
		return cached;
	}

	private void createDefaultFile() {
		// Null for a bare file name, in which case no directories are created.
		Path parent = configFile.getParent();
		try {
			if (parent != null) {
				Files.createDirectories(parent);
			}

			// CREATE_NEW never overwrites a config file that already exists.
			Files.writeString(configFile, GSON.toJson(ConfigData.from(cached)), StandardCharsets.UTF_8,
					StandardOpenOption.CREATE_NEW);
		} catch (IOException exception) {
			warningSink.accept("Failed to create Godlike Host Integration config; using defaults", exception);
		}
	}

	/**
	 * The field names are the JSON keys, so renaming them changes the file format.
	 */
	private static final class ConfigData {
		private String campaignId;
		private String title;
		private String description;

		private GodlikeHostConfig toConfig() {
			return new GodlikeHostConfig(campaignId, title, description);
		}

		private static ConfigData from(GodlikeHostConfig config) {
			ConfigData data = new ConfigData();
			data.campaignId = config.campaignId();
			data.title = config.title();
			data.description = config.description();
			return data;
		}
	}
}
