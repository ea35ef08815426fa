package host.godlike.godlikehostintegration;

/** Time source used for presentation timing. */
public interface Clock {
	/**
	 * Read once per drawn frame to drive every animation.
	 */
	long currentTimeMillis();
}
