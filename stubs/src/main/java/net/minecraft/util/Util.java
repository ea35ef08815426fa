package net.minecraft.util;

import java.net.URI;

/** Stand-in for Minecraft's platform utilities. */
public final class Util {
	private static final OS PLATFORM = new OS();

	public static OS getPlatform() {
		return PLATFORM;
	}

	public static final class OS {
		/** No browser here: prints the URI it was asked to open. */
		public void openUri(URI uri) {
			System.out.println("Opening " + uri);
		}
	}
}
