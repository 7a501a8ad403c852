// Stand-in for the middleware server's services manager interface (the server's own API cannot be had).
package com.konylabs.middleware.api;

/**
 * The server's services that a processor may use during one call.
 */
public interface ServicesManager {

	ConfigurableParametersHelper getConfigurableParametersHelper();

	IdentityHandler getIdentityHandler();

	ResultCache getResultCache();

	OperationData getOperationData();

	EventNotifier getEventNotifier();
}
