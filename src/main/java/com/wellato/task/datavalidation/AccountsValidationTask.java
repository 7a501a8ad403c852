package com.wellato.task.datavalidation;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.utilities.HelperMethods;

/**
 * Refuses a request whose accountID, one or more ids separated by commas, names an account that is
 * not in session.
 */
public class AccountsValidationTask implements ObjectProcessorTask {

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		String accountIds = HelperMethods.getStringFromJsonObject(
				HelperMethods.getPayloadAsJsonObject(requestManager.getPayloadHandler()), "accountID", true);
		for (String accountId : accountIds.split(",")) {
			if (!HelperMethods.validateRecordInSession(requestManager, responseManager, ValidationHelper.ACCOUNTS,
					accountId, "accountID")) {
				return false;
			}
		}
		return true;
	}
}
