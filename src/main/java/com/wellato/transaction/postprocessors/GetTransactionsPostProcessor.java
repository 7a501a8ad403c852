package com.wellato.transaction.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.objectserviceutils.EventLogPostProcessorTask;
import com.wellato.task.sessionmgmt.SaveTransactionsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;
import com.temenos.dbx.object.businessdelegate.impl.ViewTransactionActionValidationBDImpl;

/**
 * Post-processor that passes the same three classes as the scheduled transactions post-processor,
 * but with SaveTransactionsInSessionTask as its session task.
 */
public class GetTransactionsPostProcessor implements ObjectServicePostProcessor{

	/**
	 * Method will be used to process the PostProcessor for a object model using ObjectService framework.
	 * 
	 * @param fabricReqManager
	 *            instance of FabricRequestManager
	 * @param fabricResManager
	 *            instance of FabricResponseManager
	 * @throws Exception
	 */
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// The compiler does not check these entries, so every class added must implement
		// ObjectProcessorTask.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
			ViewTransactionActionValidationBDImpl.class,
			SaveTransactionsInSessionTask.class,
			EventLogPostProcessorTask.class
		};
		
		// The boolean result is ignored, so a failing task ends this method abnormally only by
		// throwing.
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}
}
