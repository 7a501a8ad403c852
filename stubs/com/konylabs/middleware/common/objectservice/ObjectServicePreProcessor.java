// Stand-in for the middleware server's object service pre-processor interface (the server's own API cannot be had).
package com.konylabs.middleware.common.objectservice;

import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;

/**
 * Runs before an object service; the service runs only when it executes the chain.
 */
public interface ObjectServicePreProcessor {

	void execute(FabricRequestManager requestManager, FabricResponseManager responseManager, FabricRequestChain requestChain) throws Exception;
}
