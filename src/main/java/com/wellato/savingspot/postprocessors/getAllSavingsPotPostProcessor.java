/*
 * Post-processor for fetching all savings pots. It hands SaveSavingsPotsInSessionTask to
 * ObjectProcessorTaskManager.invokeAll along with the request and response managers. The list it
 * hands over holds one entry, and this class does nothing beyond building the list and passing it
 * on.
 */
package com.wellato.savingspot.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.sessionmgmt.SaveSavingsPotsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class getAllSavingsPotPostProcessor implements ObjectServicePostProcessor{
	
	/**
	 * The managers are passed through unchanged, so any reading or writing of the response is done
	 * by the task.
	 */
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		
		
		// This array is unchecked, so every class added here must implement ObjectProcessorTask.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
			SaveSavingsPotsInSessionTask.class	
		};
		
		// Whatever invokeAll returns is discarded, so success and failure of the task end this
		// method identically.
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}

}
