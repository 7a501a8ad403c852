/*
 * Runs after the create call. When the response has no DBPERRORCODE, it builds a session record
 * from the id the response returned and the funding account and pot type the request sent. It adds
 * that record to the SAVINGS_POTS map, which the close and balance tasks later update.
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
 * Adds the savings pot just created to the customer's session: active, with no balance yet.
 */
public class CreateSavingsPotInSessionTask implements ObjectProcessorTask {

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		JsonObject request = HelperMethods.getPayloadAsJsonObject(requestManager.getPayloadHandler());
		JsonObject response = HelperMethods.getPayloadAsJsonObject(responseManager.getPayloadHandler());
		if (response.has(Constants.DBPERRORCODE)) {
			return true;
		}
		String savingsPotId = HelperMethods.getStringFromJsonObject(response, Constants.SAVINGSPOTID, true);
		JsonObject pot = new JsonObject();
		pot.addProperty(Constants.SAVINGSPOTID, savingsPotId);
		pot.addProperty(Constants.FUNDINGACCOUNTID, HelperMethods.getStringFromJsonObject(request, Constants.FUNDINGACCOUNTID, true));
		pot.addProperty(Constants.POTTYPE, HelperMethods.getStringFromJsonObject(request, Constants.POTTYPE, true));
		// Stored as the string "0" so that UpdateSavingsPotBalanceInSessionTask can parse it with
		// BigDecimal and add to it.
		pot.addProperty(Constants.AVAILABLEBALANCE, "0");
		pot.addProperty(Constants.STATUS, Constants.ACTIVE);
		JsonObject pots = HelperMethods.getRecordsFromSession(requestManager, ValidationHelper.SAVINGS_POTS);
		// Gson's add replaces any member already under that id, so a repeated id overwrites the
		// earlier pot.
		pots.add(savingsPotId, pot);
		HelperMethods.saveRecordsInSession(requestManager, ValidationHelper.SAVINGS_POTS, pots);
		return true;
	}
}
