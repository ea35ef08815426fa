package host.godlike.godlikehostintegration;

/** Storage boundary for campaign configuration. */
public interface ConfigStore {
	/**
	 * Callers dereference the result directly, so it must not be null.
	 */
	GodlikeHostConfig load();
}
