package host.godlike.godlikehostintegration.client;

import host.godlike.godlikehostintegration.AdvertisementContent;
import host.godlike.godlikehostintegration.Clock;
import host.godlike.godlikehostintegration.IntegrationConstants;
import host.godlike.godlikehostintegration.ServerEntryPresentationState;
import host.godlike.godlikehostintegration.UrlOpener;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.multiplayer.ServerSelectionList;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * A visually distinct server-list row. Clicking or joining it opens the campaign URL instead
 * of connecting to a server.
 */
public class GodlikeHostServerEntry extends ServerSelectionList.Entry {
	/**
	 * The texture is 30x30, matching the texture size passed to blit.
	 */
	private static final Identifier ICON = Identifier.fromNamespaceAndPath(IntegrationConstants.MOD_ID, "textures/gui/server_icon.png");

	private final Minecraft minecraft;
	private final AdvertisementContent content;
	private final UrlOpener urlOpener;
	private final Clock clock;

	public GodlikeHostServerEntry(Minecraft minecraft) {
		// Content is read once here, so the row keeps its text and URL for its lifetime.
		this(minecraft, MinecraftClientAdapters.content(minecraft), MinecraftClientAdapters.urlOpener(), MinecraftClientAdapters.clock());
	}

	public GodlikeHostServerEntry(Minecraft minecraft, AdvertisementContent content, UrlOpener urlOpener, Clock clock) {
		this.minecraft = minecraft;
		this.content = content;
		this.urlOpener = urlOpener;
		this.clock = clock;
	}

	@Override
	public Component getNarration() {
		return Component.literal(content.title + " - " + content.description);
	}

	@Override
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// Only the primary button opens the URL; other buttons are left to the list.
		if (event.button() == 0) {
			openUrl();
			return true;
		}

		return false;
	}

	@Override
	public void join() {
		openUrl();
	}

	@Override
	public boolean matches(ServerSelectionList.Entry other) {
		// Identity only, so this row never matches a real server entry.
		return other == this;
	}

	private void openUrl() {
		try {
			urlOpener.open(content.clickUrl);
		} catch (Exception e) {
			IntegrationConstants.LOG.error("Failed to open URL", e);
		}
	}

	@Override
	public void extractContent(GuiGraphicsExtractor graphics, int mouseX, int mouseY, boolean hovering, float partialTick) {
		int x = this.getX();
		int y = this.getY();
		int w = this.getWidth();
		int h = this.getHeight();

		// The row is drawn 4 pixels narrower than the entry width.
		int entryWidth = w - 4;
		// Rebuilt every frame from the clock; the entry keeps no animation state of its own.
		ServerEntryPresentationState state = ServerEntryPresentationState.at(clock.currentTimeMillis(), hovering);

		// Dark gradient background
		graphics.fillGradient(x, y, x + entryWidth, y + h, state.backgroundTop, state.backgroundBottom);

		// Animated neon border with pulse effect
		// Top border - bright cyan pulse
		graphics.fill(x, y, x + entryWidth, y + 1, state.topBorderColor);
		// Bottom border - bright purple pulse
		graphics.fill(x, y + h - 1, x + entryWidth, y + h, state.bottomBorderColor);

		// Vertical accent bars on edges
		graphics.fill(x, y, x + 2, y + h, state.leftAccentColor);
		graphics.fill(x + entryWidth - 2, y, x + entryWidth, y + h, state.rightAccentColor);

		// Godlike Host icon, scaled from the 30x30 texture to the entry height
		int iconSize = h - 4;
		graphics.blit(RenderPipelines.GUI_TEXTURED, ICON, x + 3, y + 3, 0, 0, iconSize - 2, iconSize - 2, 30, 30);

		// Title with animated colors
		graphics.text(this.minecraft.font, Component.literal(content.title), x + iconSize + 8, y + 5, state.titleColor);

		// Description framed by animated arrows
		String description = "§5" + state.arrows + " §f" + content.description + " §5" + state.arrows;
		graphics.text(this.minecraft.font, Component.literal(description), x + iconSize + 8, y + h / 2 + 2, ServerEntryPresentationState.DESCRIPTION_COLOR);

		// Shimmer overlay effect on hover
		if (hovering) {
			// Drawn last so the translucent shimmer also covers the icon and text.
			graphics.fill(x, y, x + entryWidth, y + h, state.shimmerColor);
		}

	}

}
