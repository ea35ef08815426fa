/*
 * Rows are built from the copied names only in the constructor. join prints a line instead of
 * connecting, and matches compares names.
 */
package net.minecraft.client.gui.screens.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.AbstractSelectionList;
import net.minecraft.network.chat.Component;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's multiplayer server list: one plain row per saved server. */
public class ServerSelectionList extends AbstractSelectionList<ServerSelectionList.Entry> {
	private final List<String> servers;

	public ServerSelectionList(Minecraft minecraft, List<String> servers, int width, int height, int y, int itemHeight) {
		super(minecraft, width, height, y, itemHeight);
		this.servers = new ArrayList<>(servers);
		refreshEntries();
	}

	private void refreshEntries() {
		clearEntries();
		for (String server : servers) {
			addEntry(new OnlineServerEntry(server));
		}
	}

	/** The host's "move server" action: swaps two saved servers, then their rows by server index. */
	public void swapServers(int first, int second) {
		Collections.swap(servers, first, second);
		swap(first, second);
	}

	public abstract static class Entry extends AbstractSelectionList.Entry {
		public abstract Component getNarration();

		public abstract void join();

		public abstract boolean matches(Entry other);
	}

	public class OnlineServerEntry extends Entry {
		private final String name;

		OnlineServerEntry(String name) {
			this.name = name;
		}

		@Override
		public Component getNarration() {
			return Component.literal(name);
		}

		@Override
		public void join() {
			System.out.println("Connecting to " + name);
		}

		@Override
		public boolean matches(Entry other) {
			return other instanceof OnlineServerEntry server && server.name.equals(name);
		}

		@Override
		public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovering, float partialTick) {
			graphics.text(minecraft.font, getNarration(), getX() + 35, getY() + 5, 0xFFFFFFFF);
		}
	}
}
