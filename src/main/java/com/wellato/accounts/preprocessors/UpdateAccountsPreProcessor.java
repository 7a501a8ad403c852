/*
 * Gates a request on AccountsValidationTask. The task runs through
 * ObjectProcessorTaskManager.invokeAll, and the request chain continues only if that call returns
 * true.
 */
package com.wellato.accounts.preprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.datavalidation.AccountsValidationTask;
import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePreProcessor;

public class UpdateAccountsPreProcessor implements ObjectServicePreProcessor {
	
	@Override
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager, FabricRequestChain fabricReqChain) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
				AccountsValidationTask.class
		};
		// On false, fabricReqChain.execute is skipped, so the request is not passed further down
		// the chain and the response stays as the task left it.
		if (ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks)) {
			fabricReqChain.execute();
		}
	}
}
