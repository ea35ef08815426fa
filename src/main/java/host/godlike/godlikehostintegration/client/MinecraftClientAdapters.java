/*
 * Supplies the production content, URL opener and clock for advertisement rows. One lazily created
 * JsonConfigStore is kept in a static field; it reads the game directory's config file and warns
 * through the shared logger. initialize triggers the first load early, so later content calls hit
 * the store's cache.
 */
package host.godlike.godlikehostintegration.client;

import host.godlike.godlikehostintegration.AdvertisementContent;
import host.godlike.godlikehostintegration.Clock;
import host.godlike.godlikehostintegration.ConfigStore;
import host.godlike.godlikehostintegration.IntegrationConstants;
import host.godlike.godlikehostintegration.UrlOpener;
import host.godlike.godlikehostintegration.adapter.JsonConfigStore;
import host.godlike.godlikehostintegration.adapter.SystemClock;

import net.minecraft.client.Minecraft;
import net.minecraft.util.Util;

/** Builds production adapters from the running Minecraft client. */
public final class MinecraftClientAdapters {
	private static ConfigStore configStore;

	private MinecraftClientAdapters() {
	}

	/** Loads the config up front so later lookups use the cached value. */
	public static void initialize(Minecraft minecraft) {
		configStore(minecraft).load();
	}

	public static AdvertisementContent content(Minecraft minecraft) {
		return AdvertisementContent.from(configStore(minecraft).load());
	}

	public static UrlOpener urlOpener() {
		return uri -> Util.getPlatform().openUri(uri);
	}

	public static Clock clock() {
		return SystemClock.INSTANCE;
	}

	/**
	 * Synchronized so that concurrent first calls create only one store; the Minecraft argument
	 * matters only on that first call.
	 */
	private static synchronized ConfigStore configStore(Minecraft minecraft) {
		if (configStore == null) {
			configStore = new JsonConfigStore(
					minecraft.gameDirectory.toPath().resolve("config/godlikehostintegration.json"),
					IntegrationConstants.LOG::warn);
		}

		return configStore;
	}
}
