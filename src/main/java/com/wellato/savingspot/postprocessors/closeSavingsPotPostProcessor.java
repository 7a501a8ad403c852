/*
 * Post-processor for closing a savings pot. It names a single task class,
 * CloseSavingsPotInSessionTask, and hands it to ObjectProcessorTaskManager.invokeAll together with
 * the request and response managers. The task does all the work; this class only chooses which
 * task runs.
 */
package com.wellato.savingspot.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.sessionmgmt.CloseSavingsPotInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class closeSavingsPotPostProcessor implements ObjectServicePostProcessor{
	
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// The array is built from raw Class, so the compiler cannot check its entries, and any
		// class added here must implement ObjectProcessorTask.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
			CloseSavingsPotInSessionTask.class	
		};
		
		// The boolean result of invokeAll is ignored, so this method ends the same way whether or
		// not the task reports success.
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}
}
