package net.minecraft.client.gui;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import javax.imageio.ImageIO;

/** Stand-in for Minecraft's GUI drawing: draws with Java2D into an image. */
public class GuiGraphicsExtractor {
	private final Graphics2D graphics;

	public GuiGraphicsExtractor(BufferedImage target) {
		this.graphics = target.createGraphics();
	}

	public void fill(int x1, int y1, int x2, int y2, int color) {
		graphics.setColor(new Color(color, true));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	public void fillGradient(int x1, int y1, int x2, int y2, int colorTop, int colorBottom) {
		graphics.setPaint(new GradientPaint(x1, y1, new Color(colorTop, true), x1, y2, new Color(colorBottom, true)));
		graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
	}

	/** Draws the texture region at (u, v) of the given size, read from assets/namespace/path on the class path. */
	public void blit(String pipeline, Identifier texture, int x, int y, float u, float v, int width, int height, int textureWidth, int textureHeight) {
		String path = "assets/" + texture.namespace() + "/" + texture.path();
		try (InputStream in = GuiGraphicsExtractor.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				throw new IllegalStateException("Missing texture " + path);
			}
			// The pipeline and texture size are ignored, and u and v are pixels of the image file
			// itself.
			graphics.drawImage(ImageIO.read(in), x, y, x + width, y + height, (int) u, (int) v, (int) u + width, (int) v + height, null);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Draws the text with its top at y; the § formatting codes are dropped. */
	public void text(Font font, Component text, int x, int y, int color) {
		graphics.setFont(font.awtFont);
		graphics.setColor(new Color(color, true));
		graphics.drawString(text.getString().replaceAll("§.", ""), x, y + graphics.getFontMetrics().getAscent());
	}
}
