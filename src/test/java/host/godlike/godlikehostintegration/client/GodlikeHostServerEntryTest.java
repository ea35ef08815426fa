/*
 * Tests GodlikeHostServerEntry with an injected URI opener and a fixed clock, and
 * ServerEntryPresentationState's time-driven values, without starting the game.
 */
package host.godlike.godlikehostintegration.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import host.godlike.godlikehostintegration.AdvertisementContent;
import host.godlike.godlikehostintegration.ServerEntryPresentationState;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.input.MouseButtonEvent;

import org.junit.jupiter.api.Test;

class GodlikeHostServerEntryTest {
	private static final AdvertisementContent CONTENT = new AdvertisementContent("Title", "Text", URI.create("https://affiliate.godlike.host/spring"));

	@Test
	void leftClickAndJoinOpenTheCampaignOtherButtonsDoNot() {
		List<URI> opened = new ArrayList<>();
		// The first argument is null, the opener records URIs instead of opening them, and the
		// last supplier always returns 0.
		GodlikeHostServerEntry entry = new GodlikeHostServerEntry(null, CONTENT, opened::add, () -> 0L);
		// Button 1 is not the left button: the click is refused and nothing opens.
		assertFalse(entry.mouseClicked(new MouseButtonEvent(0, 0, 1), false));
		assertTrue(opened.isEmpty());
		// Button 0 is handled and opens the link. join then opens it a second time, so the list
		// holds two equal URIs.
		assertTrue(entry.mouseClicked(new MouseButtonEvent(0, 0, 0), false));
		entry.join();
		assertEquals(List.of(CONTENT.clickUrl, CONTENT.clickUrl), opened);
	}

	@Test
	void anOpenerThatFailsIsLoggedNotThrown() {
		PrintStream console = System.err;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		// Standard error is captured because the failure report from join is expected there.
		System.setErr(new PrintStream(log, true));
		try {
			// The opener throws a checked IOException; join must report it instead of letting it
			// escape.
			new GodlikeHostServerEntry(null, CONTENT, uri -> {
				throw new IOException("no browser");
			}, () -> 0L).join();
		} finally {
			System.setErr(console);
		}
		assertTrue(log.toString().contains("Failed to open URL"), log.toString());
	}

	@Test
	void arrowsStepThreeTimesASecondBordersPulseAndHoverLightens() {
		// The arrows go through three frames of about 333 ms each: 0 gives the first frame, 334
		// the second, 667 the third, and 1000 wraps back to the first.
		assertEquals("» ", ServerEntryPresentationState.at(0, false).arrows);
		assertEquals(" »", ServerEntryPresentationState.at(334, false).arrows);
		assertEquals("»»", ServerEntryPresentationState.at(667, false).arrows);
		assertEquals("» ", ServerEntryPresentationState.at(1000, false).arrows);
		// The test treats 2356 ms without hover as the dimmest state and 785 ms with hover as the
		// brightest.
		ServerEntryPresentationState dimmest = ServerEntryPresentationState.at(2356, false);
		ServerEntryPresentationState brightest = ServerEntryPresentationState.at(785, true);
		// At the dimmest, the top border has alpha 0xB4 (180 of 255) over the same RGB that the
		// title uses at full alpha.
		assertEquals(0xB444DDFF, dimmest.topBorderColor);
		assertEquals(0xFF44DDFF, dimmest.titleColor);
		// The unsigned shift by 24 isolates the alpha byte, which must be at least 254 at the
		// brightest; the title and both gradient ends must also change between the two states.
		assertTrue(brightest.topBorderColor >>> 24 >= 254);
		assertNotEquals(dimmest.titleColor, brightest.titleColor);
		assertNotEquals(dimmest.backgroundTop, brightest.backgroundTop);
		assertNotEquals(dimmest.backgroundBottom, brightest.backgroundBottom);
	}
}
