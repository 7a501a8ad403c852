package com.wellato.dbputilities.util;

import com.konylabs.middleware.api.processor.manager.FabricRequestManager;

/**
 * Reads the server's configuration for the current request.
 */
public class EnvironmentConfigurationsHandler {

	private EnvironmentConfigurationsHandler() {
	}

	/** The server property key, or null when it is not set. */
	public static String getValue(String key, FabricRequestManager request) {
		return request.getServicesManager().getConfigurableParametersHelper().getServerProperty(key);
	}
}
