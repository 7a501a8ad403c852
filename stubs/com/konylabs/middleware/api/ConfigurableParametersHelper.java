// Stand-in for the middleware server's configurable parameters interface (the server's own API cannot be had).
package com.konylabs.middleware.api;

/**
 * Reads the server's properties.
 */
public interface ConfigurableParametersHelper {

	String getServerProperty(String key);
}
