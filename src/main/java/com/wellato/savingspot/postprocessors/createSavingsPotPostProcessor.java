/*
 * Post-processor for creating a savings pot. It passes one task class,
 * CreateSavingsPotInSessionTask, to ObjectProcessorTaskManager.invokeAll with the request and
 * response managers. All the processing happens in that task.
 */
package com.wellato.savingspot.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.sessionmgmt.CreateSavingsPotInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class createSavingsPotPostProcessor implements ObjectServicePostProcessor{
	
	/**
	 * Neither argument is read here; both are only forwarded to invokeAll.
	 */
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// Entries are unchecked, so each class listed must implement ObjectProcessorTask.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
			CreateSavingsPotInSessionTask.class	
		};
		
		// The result of invokeAll is dropped, so a failing task does not change how this
		// post-processor returns.
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}

}
