package com.wellato.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.utilities.HelperMethods;

/**
 * Keeps in the response only the transactions whose transactionType is the request's
 * transactionType; none requested keeps all.
 */
public class GetAccountTransactionByTypeObjectServicePostProcessor implements ObjectProcessorTask {

	private final String requestField;

	public GetAccountTransactionByTypeObjectServicePostProcessor() {
		this("transactionType");
	}

	/** Filters by the request's requestField instead. */
	protected GetAccountTransactionByTypeObjectServicePostProcessor(String requestField) {
		this.requestField = requestField;
	}

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		String type = HelperMethods.getStringFromJsonObject(
				HelperMethods.getPayloadAsJsonObject(requestManager.getPayloadHandler()), requestField, true);
		HelperMethods.keepResponseRecords(responseManager, "Transactions", "transactionType", type);
		return true;
	}
}
