// Stand-in for the middleware server's payload handler interface (the server's own API cannot be had).
package com.konylabs.middleware.api.processor;

import com.google.gson.JsonElement;

/**
 * Reads and replaces the JSON payload of a request or a response.
 */
public interface PayloadHandler {

	JsonElement getPayloadAsJson();

	void updatePayloadAsJson(JsonElement payload);
}
