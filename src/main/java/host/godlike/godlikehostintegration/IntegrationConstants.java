/*
 * Holds the mod ID and one SLF4J logger named after it, shared across the mod; it is never
 * instantiated.
 */
package host.godlike.godlikehostintegration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Shared mod identity and logger. */
public final class IntegrationConstants {
	public static final String MOD_ID = "godlikehostintegration";
	public static final Logger LOG = LoggerFactory.getLogger(MOD_ID);

	private IntegrationConstants() {
	}
}
