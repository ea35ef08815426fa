/*
 * Launches the game through FabricLauncher with a written config and three server names, capturing
 * standard output. It then checks the printed list before and after a move, the URL the click
 * opened, and one pixel of the saved frame.
 */
package host.godlike.godlikehostintegration;

import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import javax.imageio.ImageIO;

import net.fabricmc.loader.standin.FabricLauncher;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Starts the game through the loader once: Mixin boots once per JVM. */
class StartTest {
	@TempDir
	Path gameDirectory;

	@Test
	void advertisementRowStaysOnTopOpensTheCampaignAndServersMoveBelowIt() throws Throwable {
		Files.createDirectories(gameDirectory.resolve("config"));
		// The config is written before launch, so the mod reads these values instead of writing
		// its own template.
		Files.writeString(gameDirectory.resolve("config/godlikehostintegration.json"),
				"{\"campaignId\": \"spring\", \"title\": \"Spring sale\", \"description\": \"Servers for less\"}");
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush and UTF-8 match the decode below; the finally block puts the console back even
		// if the game throws.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			// The arguments are the game directory, then one server name each.
			FabricLauncher.main(new String[] {gameDirectory.toString(), "Alpha", "Beta", "Gamma"});
		} finally {
			System.setOut(console);
		}
		String printed = out.toString(StandardCharsets.UTF_8);
		// The advertisement row, with title and description joined by " - ", is listed above the
		// three servers.
		assertTrue(printed.startsWith("Server list:\n  Spring sale - Servers for less\n  Alpha\n  Beta\n  Gamma\n"), printed);
		assertTrue(printed.contains("\nOpening https://affiliate.godlike.host/spring\n"), printed);
		// After server 0 moves down, Alpha and Beta trade places while the ad stays on top.
		assertTrue(printed.endsWith("Server list:\n  Spring sale - Servers for less\n  Beta\n  Alpha\n  Gamma\n"), printed);

		BufferedImage frame = ImageIO.read(gameDirectory.resolve("screenshots/server-list.png").toFile());
		// Rows are 36 pixels tall, so y 18 is mid ad row and y 54 is mid first server row; their
		// left-edge pixels must differ.
		assertNotEquals(frame.getRGB(1, 36 + 18), frame.getRGB(1, 18));
	}
}
