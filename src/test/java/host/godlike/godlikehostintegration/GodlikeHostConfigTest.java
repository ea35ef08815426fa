/*
 * Checks that GodlikeHostConfig replaces unusable campaign ids and blank texts with its defaults,
 * and builds the campaign URL from a valid id.
 */
package host.godlike.godlikehostintegration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URI;

import org.junit.jupiter.api.Test;

class GodlikeHostConfigTest {
	@Test
	void campaignIdOutsideLettersDigitsUnderscoreAndHyphenFallsBackToMods() {
		for (String campaignId : new String[] {null, "", "../admin", "a/b", "sale?x=1", "a b"}) {
			// The id is also the failure message, so a failing case names the value that slipped
			// through; null and empty ids are rejected just like ids with slashes, query marks or
			// spaces.
			assertEquals("mods", new GodlikeHostConfig(campaignId, "t", "d").campaignId(), campaignId);
		}
		assertEquals(URI.create("https://affiliate.godlike.host/Spring_sale-2"), new GodlikeHostConfig("Spring_sale-2", "t", "d").campaignUrl());
	}

	@Test
	void blankTextsFallBackToTheDefaults() {
		// A title of only spaces and a tab counts as blank, the same as a null description.
		GodlikeHostConfig config = new GodlikeHostConfig("mods", " \t", null);
		assertEquals(GodlikeHostConfig.DEFAULT_TITLE, config.title());
		assertEquals(GodlikeHostConfig.DEFAULT_DESCRIPTION, config.description());
	}
}
