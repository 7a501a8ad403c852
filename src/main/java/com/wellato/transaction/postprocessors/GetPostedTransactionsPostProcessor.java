/*
 * Post-processor for posted transactions. It lists ViewTransactionActionValidationBDImpl followed
 * by SavePostedTransactionsInSessionTask, and passes both to ObjectProcessorTaskManager.invokeAll
 * with the request and response managers.
 */
package com.wellato.transaction.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.sessionmgmt.SavePostedTransactionsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;
import com.temenos.dbx.object.businessdelegate.impl.ViewTransactionActionValidationBDImpl;

public class GetPostedTransactionsPostProcessor implements ObjectServicePostProcessor{
	
		
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// The array is raw, so the compiler does not verify the entries, and each must implement
		// ObjectProcessorTask.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
			ViewTransactionActionValidationBDImpl.class,
			SavePostedTransactionsInSessionTask.class
		};
		
		// The result of invokeAll is ignored, so this method returns normally regardless of task
		// outcome.
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}
}
