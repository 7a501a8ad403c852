package com.wellato.task.sessionmgmt;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.utilities.HelperMethods;

/**
 * Saves the records of a response list in the customer's session, indexed by their id; each save
 * task names the list, the id and the session key.
 */
public abstract class SaveRecordsInSessionTask implements ObjectProcessorTask {

	private final String listKey;
	private final String idKey;
	private final String sessionKey;

	protected SaveRecordsInSessionTask(String listKey, String idKey, String sessionKey) {
		this.listKey = listKey;
		this.idKey = idKey;
		this.sessionKey = sessionKey;
	}

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		HelperMethods.saveResponseRecordsInSession(requestManager, responseManager, listKey, idKey, sessionKey);
		return true;
	}
}
