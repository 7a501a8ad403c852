// Stand-in for the banking platform's view-transactions permission check (its library cannot be had).
package com.temenos.dbx.object.businessdelegate.impl;

import com.google.gson.JsonObject;
import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;

import java.util.Arrays;

/**
 * Lets the customer see transactions only with VIEW_TRANSACTIONS among the user attribute
 * permissions; otherwise the response becomes an error and the tasks after it do not run.
 */
public class ViewTransactionActionValidationBDImpl implements ObjectProcessorTask {

	public static final String VIEW_TRANSACTIONS = "VIEW_TRANSACTIONS";

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		Object permissions = requestManager.getServicesManager().getIdentityHandler().getUserAttributes().get("permissions");
		if (permissions != null && Arrays.stream(permissions.toString().split(",")).map(String::trim).anyMatch(VIEW_TRANSACTIONS::equals)) {
			return true;
		}
		JsonObject error = new JsonObject();
		error.addProperty("dbpErrCode", "10403");
		error.addProperty("dbpErrMsg", "Permission denied: " + VIEW_TRANSACTIONS);
		responseManager.getPayloadHandler().updatePayloadAsJson(error);
		return false;
	}
}
