package net.minecraft.resources;

/** Stand-in for Minecraft's resource identifier: a namespace and a path. */
public record Identifier(String namespace, String path) {
	/**
	 * Nothing is checked here, while the game throws on an invalid namespace or path.
	 */
	public static Identifier fromNamespaceAndPath(String namespace, String path) {
		return new Identifier(namespace, path);
	}
}
