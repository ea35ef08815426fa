/*
 * Rows are laid out again before each draw or click: row i sits at y + i * itemHeight -
 * scrollAmount, across the full width from x 0. For example, with itemHeight 36 and no scroll, row
 * 2 starts at y 72.
 */
package net.minecraft.client.gui.components;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.input.MouseButtonEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Stand-in for Minecraft's selection list: rows of one height from y down, scrolled, drawn and clicked. */
public abstract class AbstractSelectionList<E extends AbstractSelectionList.Entry> {
	protected final Minecraft minecraft;
	private final int width;
	private final int y;
	private final int itemHeight;
	private final List<E> children = new ArrayList<>();
	private double scrollAmount;

	/**
	 * height is ignored: every row is drawn and can be clicked, with no clipping to a visible area
	 * as in Minecraft's list.
	 */
	public AbstractSelectionList(Minecraft minecraft, int width, int height, int y, int itemHeight) {
		this.minecraft = minecraft;
		this.width = width;
		this.y = y;
		this.itemHeight = itemHeight;
	}

	public final List<E> children() {
		return children;
	}

	protected void clearEntries() {
		children.clear();
	}

	protected void addEntry(E entry) {
		children.add(entry);
	}

	protected void addEntryToTop(E entry) {
		children.add(0, entry);
	}

	protected boolean removeEntry(E entry) {
		return children.remove(entry);
	}

	public void setScrollAmount(double scrollAmount) {
		this.scrollAmount = scrollAmount;
	}

	protected void swap(int first, int second) {
		Collections.swap(children, first, second);
	}

	/** Draws every row, the one under the pointer as hovered. */
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float partialTick) {
		layOutRows();
		for (E entry : children) {
			entry.extractContent(graphics, mouseX, mouseY, entry.isMouseOver(mouseX, mouseY), partialTick);
		}
	}

	/** Hands the click to the row under the pointer. */
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		layOutRows();
		for (E entry : children) {
			if (entry.isMouseOver(event.x(), event.y())) {
				return entry.mouseClicked(event, doubleClick);
			}
		}
		return false;
	}

	private void layOutRows() {
		for (int i = 0; i < children.size(); i++) {
			Entry entry = children.get(i);
			entry.x = 0;
			entry.y = y + i * itemHeight - (int) scrollAmount;
			entry.width = width;
			entry.height = itemHeight;
		}
	}

	public abstract static class Entry {
		private int x;
		private int y;
		private int width;
		private int height;

		public int getX() {
			return x;
		}

		public int getY() {
			return y;
		}

		public int getWidth() {
			return width;
		}

		public int getHeight() {
			return height;
		}

		public boolean isMouseOver(double mouseX, double mouseY) {
			return mouseX >= x && mouseX < x + width && mouseY >= y && mouseY < y + height;
		}

		public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
			return false;
		}

		public abstract void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovering, float partialTick);
	}
}
