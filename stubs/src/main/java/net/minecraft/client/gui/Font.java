package net.minecraft.client.gui;

/** Stand-in for Minecraft's font: a Java2D font of the game's line height. */
public class Font {
	final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 9);
}
