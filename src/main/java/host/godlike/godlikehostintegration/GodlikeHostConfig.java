package host.godlike.godlikehostintegration;

import java.net.URI;
import java.util.regex.Pattern;

/**
 * Runtime configuration for a Godlike Host advertisement.
 */
public final class GodlikeHostConfig {
	public static final String DEFAULT_CAMPAIGN_ID = "mods";
	public static final String DEFAULT_TITLE = "§l§b50% Off §3GODLIKE HOST";
	public static final String DEFAULT_DESCRIPTION = "Minecraft servers — 50% Off";

	private static final String AFFILIATE_BASE_URL = "https://affiliate.godlike.host/";
	// Campaign IDs become one URL path segment. Restricting them to letters, digits, underscores
	// and hyphens keeps user-supplied IDs from adding dot segments or reserved delimiters without
	// needing an encoder.
	private static final Pattern CAMPAIGN_ID_PATTERN = Pattern.compile("[0-9A-Za-z_-]+");

	private final String campaignId;
	private final String title;
	private final String description;

	public GodlikeHostConfig(String campaignId, String title, String description) {
		// A null ID or one that fails the pattern silently becomes the default instead of failing.
		this.campaignId = isValidCampaignId(campaignId) ? campaignId : DEFAULT_CAMPAIGN_ID;
		this.title = normalizeText(title, DEFAULT_TITLE);
		this.description = normalizeText(description, DEFAULT_DESCRIPTION);
	}

	public static GodlikeHostConfig defaults() {
		return new GodlikeHostConfig(DEFAULT_CAMPAIGN_ID, DEFAULT_TITLE, DEFAULT_DESCRIPTION);
	}

	public String campaignId() {
		return campaignId;
	}

	public String title() {
		return title;
	}

	public String description() {
		return description;
	}

	public URI campaignUrl() {
		// The pattern admits only URI-legal characters, so URI.create cannot throw here; for
		// example, ID spring-sale is appended as the last path segment.
		return URI.create(AFFILIATE_BASE_URL + campaignId);
	}

	private static boolean isValidCampaignId(String campaignId) {
		return campaignId != null && CAMPAIGN_ID_PATTERN.matcher(campaignId).matches();
	}

	private static String normalizeText(String value, String fallback) {
		// Whitespace-only text counts as missing, but non-blank text is kept untrimmed.
		return value == null || value.trim().isEmpty() ? fallback : value;
	}
}
