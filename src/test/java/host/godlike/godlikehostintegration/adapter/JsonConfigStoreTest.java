/*
 * Checks JsonConfigStore on first run, after a hand edit and with a broken file; the reporter
 * lambda collects warnings instead of logging them.
 */
package host.godlike.godlikehostintegration.adapter;

import static org.junit.jupiter.api.Assertions.assertEquals;

import host.godlike.godlikehostintegration.GodlikeHostConfig;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class JsonConfigStoreTest {
	@TempDir
	Path directory;
	private final List<String> warnings = new ArrayList<>();

	private JsonConfigStore store(Path file) {
		// The reporter's throwable is dropped; only messages are kept and counted.
		return new JsonConfigStore(file, (message, error) -> warnings.add(message));
	}

	@Test
	void firstRunWritesTheTemplateThatLaterRunsRead() throws IOException {
		Path file = directory.resolve("config/godlikehostintegration.json");
		// Neither the file nor its config folder exists yet. load returns the defaults and must
		// also write the template that the next line edits.
		assertEquals(GodlikeHostConfig.DEFAULT_TITLE, store(file).load().title());
		// Swaps the template's "mods" id for "spring", so a fresh store can only return spring by
		// reading the file.
		Files.writeString(file, Files.readString(file).replace("\"mods\"", "\"spring\""));
		assertEquals("spring", store(file).load().campaignId());
		assertEquals(List.of(), warnings);
	}

	@Test
	void brokenFileGivesTheDefaultsAndWarnsOnce() throws IOException {
		Path file = Files.writeString(directory.resolve("broken.json"), "{\"campaignId\": ");
		JsonConfigStore store = store(file);
		// A truncated object cannot parse, so the defaults come back. A second load on the same
		// store must not warn again, and the broken text must stay unchanged rather than being
		// replaced by the template.
		assertEquals(GodlikeHostConfig.DEFAULT_CAMPAIGN_ID, store.load().campaignId());
		store.load();
		assertEquals(1, warnings.size());
		assertEquals("{\"campaignId\": ", Files.readString(file));
	}
}
