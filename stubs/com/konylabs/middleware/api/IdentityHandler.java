// Stand-in for the middleware server's identity handler interface (the server's own API cannot be had).
package com.konylabs.middleware.api;

import java.util.Map;

/**
 * The logged-in user's attributes.
 */
public interface IdentityHandler {

	Map<String, Object> getUserAttributes();
}
