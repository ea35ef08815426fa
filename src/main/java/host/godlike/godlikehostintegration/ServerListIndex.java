/*
 * Maps row positions in a server list that contains advertisement rows to positions that ignore
 * them; the two helpers assume a one-row shift.
 */
package host.godlike.godlikehostintegration;

import java.util.List;

/** Converts between visual server-list rows and host server indexes. */
public final class ServerListIndex {
	private ServerListIndex() {
	}

	public static int logicalIndex(List<?> entries, Object entry, Class<?> advertisementType) {
		int visualIndex = entries.indexOf(entry);
		// Position 0 and a missing entry (-1) are returned unchanged; for example, with an
		// advertisement at 0 and the entry at 3, the result is 2.
		if (visualIndex <= 0) {
			return visualIndex;
		}

		int advertisementsBeforeEntry = 0;
		for (int i = 0; i < visualIndex; i++) {
			if (advertisementType.isInstance(entries.get(i))) {
				advertisementsBeforeEntry++;
			}
		}

		return visualIndex - advertisementsBeforeEntry;
	}

	public static int renderIndex(int visualIndex) {
		return Math.max(0, visualIndex - 1);
	}

	public static int visualIndex(int logicalIndex) {
		return logicalIndex < 0 ? logicalIndex : logicalIndex + 1;
	}
}
