// Stand-in for the middleware server's result cache interface (the server's own API cannot be had).
package com.konylabs.middleware.api;

/**
 * The server's cache, which holds the customer's session records.
 */
public interface ResultCache {

	Object retrieveFromCache(String key);

	void insertIntoCache(String key, Object value);
}
