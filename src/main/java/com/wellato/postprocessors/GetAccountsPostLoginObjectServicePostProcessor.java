/*
 * Filters the response's Accounts array in place by each account's status and writes the payload
 * back.
 */
package com.wellato.postprocessors;

import com.google.gson.JsonObject;
import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.utilities.Constants;
import com.wellato.utilities.HelperMethods;

/**
 * Drops the closed accounts from the response.
 */
public class GetAccountsPostLoginObjectServicePostProcessor implements ObjectProcessorTask {

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		JsonObject payload = HelperMethods.getPayloadAsJsonObject(responseManager.getPayloadHandler());
		// A payload without an Accounts array is returned untouched.
		if (payload.has("Accounts") && payload.get("Accounts").isJsonArray()) {
			// Gson's asList is a live view of the array, so removeIf edits the payload's own
			// array; the comparison ignores case.
			payload.getAsJsonArray("Accounts").asList().removeIf(account -> Constants.CLOSED.equalsIgnoreCase(
					HelperMethods.getStringFromJsonObject(account.getAsJsonObject(), Constants.STATUS, true)));
			responseManager.getPayloadHandler().updatePayloadAsJson(payload);
		}
		return true;
	}
}
