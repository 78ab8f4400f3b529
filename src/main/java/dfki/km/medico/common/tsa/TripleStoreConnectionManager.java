package dfki.km.medico.common.tsa;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out connections by name: the first request for a name opens its connection, and every
 * later request gets the same one.
 */
public class TripleStoreConnectionManager {

	private static final TripleStoreConnectionManager	instance	= new TripleStoreConnectionManager();

	private Map<String, TripleStoreConnection>			connections	= new HashMap<String, TripleStoreConnection>();

	public static TripleStoreConnectionManager getInstance() {
		return instance;
	}

	public synchronized TripleStoreConnection getConnectionByName(String name) {
		TripleStoreConnection connection = connections.get(name);
		if (connection == null) {
			connection = new TripleStoreConnection();
			connections.put(name, connection);
		}
		return connection;
	}
}
