/*
 * Looks up the pot named by the request's savingsPotId in the SAVINGS_POTS map kept in session.
 * Only when the pot is there and the response carries no DBPERRORCODE does it set the pot's status
 * to Constants.CLOSED and save the map back.
 */
package com.wellato.task.sessionmgmt;

import com.google.gson.JsonObject;
import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.task.datavalidation.ValidationHelper;
import com.wellato.utilities.Constants;
import com.wellato.utilities.HelperMethods;

/**
 * Marks the closed savings pot CLOSED in the customer's session.
 */
public class CloseSavingsPotInSessionTask implements ObjectProcessorTask {

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		JsonObject request = HelperMethods.getPayloadAsJsonObject(requestManager.getPayloadHandler());
		JsonObject pots = HelperMethods.getRecordsFromSession(requestManager, ValidationHelper.SAVINGS_POTS);
		JsonObject pot = pots.getAsJsonObject(HelperMethods.getStringFromJsonObject(request, Constants.SAVINGSPOTID, true));
		if (pot != null && !HelperMethods.getPayloadAsJsonObject(responseManager.getPayloadHandler()).has(Constants.DBPERRORCODE)) {
			// The pot stays in the map with its new status rather than being removed, so lookups
			// by its id still find it.
			pot.addProperty(Constants.STATUS, Constants.CLOSED);
			HelperMethods.saveRecordsInSession(requestManager, ValidationHelper.SAVINGS_POTS, pots);
		}
		return true;
	}
}
