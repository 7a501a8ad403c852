// Stand-in for the middleware server's services manager helper (the server's own API cannot be had):
// the host sets the services manager of the call it runs.
package com.konylabs.middleware.api;

/**
 * Gives static access to the services manager of the current call.
 */
public class ServicesManagerHelper {

	private static ServicesManager servicesManager;

	private ServicesManagerHelper() {
	}

	public static ServicesManager getServicesManager() {
		return servicesManager;
	}

	/** Called by the host when a call starts. */
	public static void setServicesManager(ServicesManager manager) {
		servicesManager = manager;
	}
}
