// Stand-in for the middleware server's event notifier interface, which feeds the audit and alerts engine
// (the server's own API cannot be had).
package com.konylabs.middleware.api;

import com.google.gson.JsonObject;

/**
 * Hands an event to the audit and alerts engine.
 */
public interface EventNotifier {

	void notifyEvent(JsonObject event);
}
