// Stand-in for the middleware server's request manager interface (the server's own API cannot be had).
package com.konylabs.middleware.api.processor.manager;

import com.konylabs.middleware.api.ServicesManager;
import com.konylabs.middleware.api.processor.PayloadHandler;

/**
 * Gives a processor the request payload and the server's services.
 */
public interface FabricRequestManager {

	PayloadHandler getPayloadHandler();

	ServicesManager getServicesManager();
}
