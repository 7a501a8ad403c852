/*
 * Second step of the secure access code flow: reads the serviceKey and otp from the request, looks
 * the key up in the MFA_REQUESTS records kept in session, and on a match sets verified on that
 * record and saves the whole map back, so that TransactionsMFAPreProcessor later accepts the key.
 */
package com.wellato.dbputilities.customersecurityservices.postprocessor;

import com.google.gson.JsonObject;
import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.task.datavalidation.ValidationHelper;
import com.wellato.utilities.HelperMethods;

/**
 * Marks the customer's secure access code request verified when the request's otp is its code and
 * says so in the response; otherwise the response becomes the error.
 */
public class VerifyDbxUserMFAPostProcessor implements ObjectProcessorTask {

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		JsonObject request = HelperMethods.getPayloadAsJsonObject(requestManager.getPayloadHandler());
		String serviceKey = HelperMethods.getStringFromJsonObject(request, "serviceKey", true);
		JsonObject requests = HelperMethods.getRecordsFromSession(requestManager, ValidationHelper.MFA_REQUESTS);
		JsonObject mfaRequest = requests.getAsJsonObject(serviceKey);
		// A key that was never issued, or was already consumed, gives null; the otp check is an
		// exact string comparison, so "001234" does not match "1234".
		if (mfaRequest == null || !mfaRequest.get("otp").getAsString()
				.equals(HelperMethods.getStringFromJsonObject(request, "otp", true))) {
			HelperMethods.refuse(responseManager, "Invalid secure access code for serviceKey: " + serviceKey);
			return true;
		}
		mfaRequest.addProperty("verified", true);
		HelperMethods.saveRecordsInSession(requestManager, ValidationHelper.MFA_REQUESTS, requests);
		JsonObject response = HelperMethods.getPayloadAsJsonObject(responseManager.getPayloadHandler());
		response.addProperty("isVerified", "true");
		responseManager.getPayloadHandler().updatePayloadAsJson(response);
		return true;
	}
}
