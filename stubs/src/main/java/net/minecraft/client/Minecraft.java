package net.minecraft.client;

import net.minecraft.client.gui.Font;

import java.io.File;

/** Stand-in for Minecraft's client: its game directory and font. */
public class Minecraft {
	private static Minecraft instance;
	public final File gameDirectory;
	public final Font font = new Font();

	public Minecraft(File gameDirectory) {
		this.gameDirectory = gameDirectory;
		instance = this;
	}

	public static Minecraft getInstance() {
		return instance;
	}
}
