/*
 * Post-processor for scheduled transactions. It passes three classes, in this order, to
 * ObjectProcessorTaskManager.invokeAll: ViewTransactionActionValidationBDImpl,
 * SaveScheduledTransactionsInSessionTask, and EventLogPostProcessorTask.
 */
package com.wellato.transaction.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.objectserviceutils.EventLogPostProcessorTask;
import com.wellato.task.sessionmgmt.SaveScheduledTransactionsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;
import com.temenos.dbx.object.businessdelegate.impl.ViewTransactionActionValidationBDImpl;

public class GetScheduledTransactionsPostProcessor implements ObjectServicePostProcessor{

	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// Entries are unchecked because the array is raw, so any class added must implement
		// ObjectProcessorTask.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
			ViewTransactionActionValidationBDImpl.class,
			SaveScheduledTransactionsInSessionTask.class,
			EventLogPostProcessorTask.class
			};
		
		// The boolean from invokeAll is discarded, so the method returns normally even when a task
		// reports failure.
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}
}
