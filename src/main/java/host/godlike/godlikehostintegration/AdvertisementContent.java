/*
 * Immutable holder for an advertisement row's title, description and click URI, filled directly or
 * from a loaded config.
 */
package host.godlike.godlikehostintegration;

import java.net.URI;

/** Text and external destination used by the visible advertisement rows. */
public final class AdvertisementContent {
	public final String title;
	public final String description;
	public final URI clickUrl;

	public AdvertisementContent(String title, String description, URI clickUrl) {
		this.title = title;
		this.description = description;
		this.clickUrl = clickUrl;
	}

	/**
	 * The config has already swapped blank text for defaults, and the URI is built from its
	 * campaign ID.
	 */
	public static AdvertisementContent from(GodlikeHostConfig config) {
		return new AdvertisementContent(config.title(), config.description(), config.campaignUrl());
	}
}
