/*
 * Walks the response's Accounts array, editing each account object in place, and writes the
 * payload back once after the loop; a payload with no Accounts array is left untouched.
 */
package com.wellato.postprocessors;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.utilities.HelperMethods;

/**
 * Gives each account of the response that has no nickName its accountName as nickName.
 */
public class GetNickNameObjectServicePostProcessor implements ObjectProcessorTask {

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		JsonObject payload = HelperMethods.getPayloadAsJsonObject(responseManager.getPayloadHandler());
		if (payload.has("Accounts") && payload.get("Accounts").isJsonArray()) {
			for (JsonElement item : payload.getAsJsonArray("Accounts")) {
				JsonObject account = item.getAsJsonObject();
				// Only a nickName that the helper reads as empty is filled, so an existing
				// nickName is never overwritten; each element must be a JSON object, or
				// getAsJsonObject throws.
				if (HelperMethods.getStringFromJsonObject(account, "nickName", true).isEmpty()) {
					account.addProperty("nickName", HelperMethods.getStringFromJsonObject(account, "accountName", true));
				}
			}
			responseManager.getPayloadHandler().updatePayloadAsJson(payload);
		}
		return true;
	}
}
