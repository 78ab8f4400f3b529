package dfki.km.medico.common.uriresolver;

/**
 * Turns a URI into the label shown for it.
 */
public class UriResolver {

	private static final UriResolver	instance	= new UriResolver();

	public static UriResolver getInstance() {
		return instance;
	}

	/**
	 * The text after the first '#', e.g. "ns#Liver" gives "Liver"; without a '#' the whole string.
	 */
	public String getLabelForUri(String uri) {
		return uri.substring(uri.indexOf('#') + 1);
	}
}
