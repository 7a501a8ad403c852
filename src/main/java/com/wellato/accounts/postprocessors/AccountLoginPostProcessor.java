/*
 * Runs two tasks over the same request and response once a login call returns.
 * GetAccountsPostLoginObjectServicePostProcessor is listed before SaveAccountsInSessionTask, and
 * ObjectProcessorTaskManager.invokeAll receives both in one call.
 */
package com.wellato.accounts.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.postprocessors.GetAccountsPostLoginObjectServicePostProcessor;
import com.wellato.task.sessionmgmt.SaveAccountsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class AccountLoginPostProcessor implements ObjectServicePostProcessor {
	@Override
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// The raw Class array needs the unchecked suppression because Java cannot create a generic
		// array directly. The order of entries here is the order handed to invokeAll.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
				GetAccountsPostLoginObjectServicePostProcessor.class,
				SaveAccountsInSessionTask.class
		};
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}
}
