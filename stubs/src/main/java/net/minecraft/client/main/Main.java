/*
 * The frame is one row tall per entry, so an extra row makes it taller. The click at (10, 10) hits
 * whichever row is first, and the move runs only when there are at least two server names.
 */
package net.minecraft.client.main;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.input.MouseButtonEvent;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import javax.imageio.ImageIO;

/**
 * Stand-in for Minecraft's start. Arguments: a game directory, then server names. Shows the
 * multiplayer server list, draws one frame of it, clicks the top row and moves the first server down.
 */
public final class Main {
	private static final int WIDTH = 320;
	private static final int ROW_HEIGHT = 36;

	public static void main(String[] args) throws IOException {
		File gameDirectory = new File(args[0]);
		Minecraft minecraft = new Minecraft(gameDirectory);
		ServerSelectionList list = new ServerSelectionList(minecraft, Arrays.asList(args).subList(1, args.length), WIDTH, 0, 0, ROW_HEIGHT);
		printRows(list);

		BufferedImage frame = new BufferedImage(WIDTH, ROW_HEIGHT * list.children().size(), BufferedImage.TYPE_INT_ARGB);
		GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(frame);
		graphics.fill(0, 0, frame.getWidth(), frame.getHeight(), 0xFF202020);
		list.extractRenderState(graphics, 10, 10, 0);
		File screenshot = new File(gameDirectory, "screenshots/server-list.png");
		screenshot.getParentFile().mkdirs();
		ImageIO.write(frame, "png", screenshot);
		System.out.println("Drew the server list to " + screenshot);

		System.out.println("Left click on the top row:");
		list.mouseClicked(new MouseButtonEvent(10, 10, 0), false);
		if (args.length > 2) {
			System.out.println("Moving server 0 down:");
			list.swapServers(0, 1);
			printRows(list);
		}
	}

	private static void printRows(ServerSelectionList list) {
		System.out.println("Server list:");
		for (ServerSelectionList.Entry entry : list.children()) {
			System.out.println("  " + entry.getNarration().getString());
		}
	}
}
