/*
 * Two-pass gate over the MFA_REQUESTS map kept in session and shared with
 * VerifyDbxUserMFAPostProcessor. A first call without a serviceKey stores a new record (service
 * name, six-digit otp, verified false) under a random key, answers with that key and returns
 * false. The verify processor then sets verified, and a second call carrying the key is let
 * through only if that record is verified and for the same service, after which the record is
 * removed.
 */
package com.wellato.dbputilities.mfa.preprocessors;

import com.google.gson.JsonObject;
import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.mfaconstant.ServiceNameConstants;
import com.wellato.postprocessors.ObjectServicesConstants;
import com.wellato.task.datavalidation.ValidationHelper;
import com.wellato.utilities.HelperMethods;
import com.wellato.utilities.ObjectServiceHelperMethods;

import java.security.SecureRandom;
import java.util.HexFormat;

/**
 * Lets a request through once the customer has verified a secure access code for its service;
 * without a serviceKey it sends the customer a new code and answers with the key to verify it
 * under.
 */
public class TransactionsMFAPreProcessor implements ObjectProcessorTask {

	/**
	 * One generator serves both the key bytes and the otp; SecureRandom is thread-safe, so a
	 * single static instance serves every request.
	 */
	private static final SecureRandom RANDOM = new SecureRandom();

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		JsonObject mfaAttributes = HelperMethods.getPayloadAsJsonObject(requestManager.getPayloadHandler())
				.getAsJsonObject("MFAAttributes");
		String serviceName = HelperMethods.getStringFromJsonObject(mfaAttributes, ServiceNameConstants.SERVICE_NAME, true);
		String serviceKey = HelperMethods.getStringFromJsonObject(mfaAttributes, "serviceKey", true);
		String customerId = HelperMethods.getCustomerIdFromSession(requestManager);
		// Checked before any session records are read or written, so a request with no customer
		// creates no code.
		if (customerId == null) {
			return HelperMethods.refuse(responseManager, "No customer in session");
		}
		JsonObject requests = HelperMethods.getRecordsFromSession(requestManager, ValidationHelper.MFA_REQUESTS);
		if (!serviceKey.isEmpty()) {
			JsonObject mfaRequest = requests.getAsJsonObject(serviceKey);
			// A key issued for one service cannot unlock another, because the stored serviceName
			// must equal the request's.
			if (mfaRequest == null || !mfaRequest.get("verified").getAsBoolean()
					|| !serviceName.equals(mfaRequest.get(ServiceNameConstants.SERVICE_NAME).getAsString())) {
				return HelperMethods.refuse(responseManager, "Invalid serviceKey: " + serviceKey);
			}
			// Removing the record makes each key single-use: a repeat request with the same key
			// finds null and is refused.
			requests.remove(serviceKey);
			HelperMethods.saveRecordsInSession(requestManager, ValidationHelper.MFA_REQUESTS, requests);
			return true;
		}
		byte[] key = new byte[16];
		RANDOM.nextBytes(key);
		// 16 random bytes format as 32 lowercase hex characters.
		serviceKey = HexFormat.of().formatHex(key);
		// nextInt(1000000) gives 0 to 999999 and %06d pads to six digits, so 4271 becomes
		// "004271".
		String otp = String.format("%06d", RANDOM.nextInt(1000000));
		JsonObject mfaRequest = new JsonObject();
		mfaRequest.addProperty(ServiceNameConstants.SERVICE_NAME, serviceName);
		mfaRequest.addProperty("otp", otp);
		mfaRequest.addProperty("verified", false);
		requests.add(serviceKey, mfaRequest);
		HelperMethods.saveRecordsInSession(requestManager, ValidationHelper.MFA_REQUESTS, requests);
		JsonObject response = new JsonObject();
		response.addProperty("mfaType", "SECURE_ACCESS_CODE");
		response.addProperty("serviceKey", serviceKey);
		response.addProperty(ServiceNameConstants.SERVICE_NAME, serviceName);
		responseManager.getPayloadHandler().updatePayloadAsJson(response);
		JsonObject customParams = new JsonObject();
		customParams.addProperty("serviceKey", serviceKey);
		customParams.addProperty("otp", otp);
		ObjectServiceHelperMethods.execute(new ObjectServiceHelperMethods(requestManager, responseManager, "MFA",
				"SECURE_ACCESS_CODE", "", ObjectServicesConstants.SID_EVENT_SUCCESS, null, customerId, customParams));
		// False reports that the request was not let through; ProcessSCA passes this value on as
		// its own result.
		return false;
	}
}
