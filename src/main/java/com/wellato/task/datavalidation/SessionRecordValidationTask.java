package com.wellato.task.datavalidation;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.utilities.HelperMethods;

/**
 * Refuses a request whose field names a record that the customer was not shown under the session
 * key; each validation task names the field and the key.
 */
public abstract class SessionRecordValidationTask implements ObjectProcessorTask {

	private final String field;
	private final String sessionKey;

	protected SessionRecordValidationTask(String field, String sessionKey) {
		this.field = field;
		this.sessionKey = sessionKey;
	}

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		String id = HelperMethods.getStringFromJsonObject(
				HelperMethods.getPayloadAsJsonObject(requestManager.getPayloadHandler()), field, true);
		return HelperMethods.validateRecordInSession(requestManager, responseManager, sessionKey, id, field);
	}
}
