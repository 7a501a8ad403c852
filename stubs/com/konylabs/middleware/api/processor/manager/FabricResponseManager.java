// Stand-in for the middleware server's response manager interface (the server's own API cannot be had).
package com.konylabs.middleware.api.processor.manager;

import com.konylabs.middleware.api.processor.PayloadHandler;

/**
 * Gives a processor the response payload.
 */
public interface FabricResponseManager {

	PayloadHandler getPayloadHandler();
}
