/*
 * Computes the colors and arrow text for one advertisement-row frame from a time and a hover flag,
 * with no GUI dependency. The static factory at runs the whole calculation in the constructor.
 * Callers then read the public final fields and paint them.
 */
package host.godlike.godlikehostintegration;

/** GUI-version independent presentation values for one advertisement-row frame. */
public final class ServerEntryPresentationState {
	public static final int PRIMARY_RGB = 0x44DDFF;
	public static final int PRIMARY_ARGB = 0xFF000000 | PRIMARY_RGB;
	public static final int DESCRIPTION_COLOR = 0xFFAAAAAA;

	public final int backgroundTop;
	public final int backgroundBottom;
	public final int topBorderColor;
	public final int bottomBorderColor;
	public final int leftAccentColor;
	public final int rightAccentColor;
	public final int titleColor;
	public final int shimmerColor;
	public final String arrows;

	private ServerEntryPresentationState(long currentTimeMillis, boolean hovered) {
		double timeSeconds = currentTimeMillis / 1000.0;
		// pulse maps a sine with a period of about 3.14 s into the range 0 to 1; fastPulse runs at
		// twice that frequency.
		float pulse = (float) (Math.sin(timeSeconds * 2.0) * 0.5 + 0.5);
		float fastPulse = (float) (Math.sin(timeSeconds * 4.0) * 0.5 + 0.5);

		backgroundTop = hovered ? 0xFF0A1830 : 0xFF060D1A;
		backgroundBottom = hovered ? 0xFF1A0A2E : 0xFF0D0520;

		// Alpha swings between 180 and 255 with pulse; for example, pulse 0.5 gives 217, which is
		// then shifted into the top byte.
		int borderAlpha = (int) (180 + pulse * 75);
		topBorderColor = (borderAlpha << 24) | PRIMARY_RGB;
		bottomBorderColor = (borderAlpha << 24) | 0x9933FF;

		int accentAlpha = (int) (120 + pulse * 80);
		leftAccentColor = (accentAlpha << 24) | PRIMARY_RGB;
		rightAccentColor = (accentAlpha << 24) | 0x9933FF;

		titleColor = blendTitleColor(pulse * 0.5f);
		shimmerColor = (((int) (15 + fastPulse * 20)) << 24) | PRIMARY_RGB;

		// Steps through three arrow frames of about 333 ms each, so 500 ms gives frame 1 (" »");
		// floorMod keeps negative times within 0 to 2.
		int arrowFrame = (int) Math.floorMod(currentTimeMillis * 3L / 1000L, 3L);
		arrows = arrowFrame == 0 ? "» " : (arrowFrame == 1 ? " »" : "»»");
	}

	public static ServerEntryPresentationState at(long currentTimeMillis, boolean hovered) {
		return new ServerEntryPresentationState(currentTimeMillis, hovered);
	}

	/**
	 * The caller passes at most 0.5, so the title moves at most halfway from the primary cyan
	 * toward the lighter tint.
	 */
	private static int blendTitleColor(float amount) {
		int colorA = PRIMARY_ARGB;
		int colorB = 0xFFAAEEFF;

		int ar = (colorA >> 16) & 0xFF;
		int ag = (colorA >> 8) & 0xFF;
		int ab = colorA & 0xFF;
		int br = (colorB >> 16) & 0xFF;
		int bg = (colorB >> 8) & 0xFF;

		int r = (int) (ar + (br - ar) * amount);
		int g = (int) (ag + (bg - ag) * amount);

		// Both colors share the same blue channel, so only red and green are blended
		return 0xFF000000 | (r << 16) | (g << 8) | ab;
	}
}
