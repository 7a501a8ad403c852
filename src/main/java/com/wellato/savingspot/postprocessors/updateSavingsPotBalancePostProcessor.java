/*
 * Post-processor for updating a savings pot balance. It gives UpdateSavingsPotBalanceInSessionTask
 * to ObjectProcessorTaskManager.invokeAll with the request and response managers, and the task
 * does the processing.
 */
package com.wellato.savingspot.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.sessionmgmt.UpdateSavingsPotBalanceInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class updateSavingsPotBalancePostProcessor implements ObjectServicePostProcessor{
	
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// Because the array is raw, the compiler does not check entries, and each listed class
		// must implement ObjectProcessorTask.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
				UpdateSavingsPotBalanceInSessionTask.class	
		};
			
		// The boolean returned by invokeAll is not used, so the post-processor returns normally
		// even if the task reports failure.
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}

}
