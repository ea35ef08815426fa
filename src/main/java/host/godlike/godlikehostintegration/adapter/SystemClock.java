package host.godlike.godlikehostintegration.adapter;

import host.godlike.godlikehostintegration.Clock;

/** Reads presentation time from the system clock. */
public enum SystemClock implements Clock {
	INSTANCE;

	/**
	 * Wall-clock time, so it can jump when the system time is changed.
	 */
	@Override
	public long currentTimeMillis() {
		return System.currentTimeMillis();
	}
}
