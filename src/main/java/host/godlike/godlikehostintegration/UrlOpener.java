package host.godlike.godlikehostintegration;

import java.net.URI;

/** Opens the campaign URL. */
public interface UrlOpener {
	/**
	 * May throw; the server entry catches and logs every failure.
	 */
	void open(URI uri) throws Exception;
}
