package com.wellato.scaintegration.helper;

import com.konylabs.middleware.api.ServicesManagerHelper;

/**
 * Reads the strong customer authentication settings from the server's properties.
 */
public class GetConfigParams {

	private GetConfigParams() {
	}

	/** The server property IS_SCA_ENABLED, or null when it is not set. */
	public static String getIsScaEnabled() {
		return ServicesManagerHelper.getServicesManager().getConfigurableParametersHelper().getServerProperty("IS_SCA_ENABLED");
	}
}
