/*
 * Checks how ServerListIndex converts between positions in the mixed row list and positions among
 * servers alone.
 */
package host.godlike.godlikehostintegration;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class ServerListIndexTest {
	@Test
	void logicalIndexSkipsTheAdvertisementRowsAbove() {
		List<Object> rows = List.of("advertisement", 10, "advertisement", 20);
		// Expected results: only 10 is a server row above 20, so 20 gets index 1; a value that is
		// not in the list gives -1.
		assertEquals(0, ServerListIndex.logicalIndex(rows, 10, String.class));
		assertEquals(1, ServerListIndex.logicalIndex(rows, 20, String.class));
		assertEquals(-1, ServerListIndex.logicalIndex(rows, 30, String.class));
	}

	@Test
	void renderAndVisualIndexesShiftByTheOneAdvertisementRow() {
		// renderIndex takes the ad row off (3 gives 2) but leaves 0 at 0; visualIndex adds it back
		// (0 gives 1) and keeps -1 as -1.
		assertEquals(0, ServerListIndex.renderIndex(0));
		assertEquals(2, ServerListIndex.renderIndex(3));
		assertEquals(1, ServerListIndex.visualIndex(0));
		assertEquals(-1, ServerListIndex.visualIndex(-1));
	}
}
