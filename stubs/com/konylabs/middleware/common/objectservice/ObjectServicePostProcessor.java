// Stand-in for the middleware server's object service post-processor interface (the server's own API cannot be had).
package com.konylabs.middleware.common.objectservice;

import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;

/**
 * Runs after an object service, with its response.
 */
public interface ObjectServicePostProcessor {

	void execute(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception;
}
