package net.minecraft.client.renderer;

/** Stand-in for Minecraft's render pipelines: only their names. */
public final class RenderPipelines {
	/**
	 * In the game this is a RenderPipeline, not a String.
	 */
	public static final String GUI_TEXTURED = "gui_textured";
}
