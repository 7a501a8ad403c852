// Stand-in for the middleware server's request chain interface (the server's own API cannot be had).
package com.konylabs.middleware.api.processor;

/**
 * The rest of the request's chain: running it calls the backend service.
 */
public interface FabricRequestChain {

	void execute() throws Exception;
}
