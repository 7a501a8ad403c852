/*
 * Pre-processor for fetching all savings pots. It uses the same funding-account validation task as
 * the create pre-processor. It runs the task through invokeAll and lets the request chain proceed
 * only on a true result.
 */
package com.wellato.savingspot.preprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.datavalidation.SavingsPotFundingAccountValidationTask;
import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePreProcessor;

public class getAllSavingsPotPreProcessor implements ObjectServicePreProcessor{	
	public void execute(FabricRequestManager fabricRequestManager, FabricResponseManager fabricResponseManager, FabricRequestChain fabricRequestChain) throws Exception {
		
		// The raw array bypasses type checks, so any class added must implement
		// ObjectProcessorTask.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] taskClasses = new Class[] {
				SavingsPotFundingAccountValidationTask.class
		};
		// When invokeAll returns false, the method returns without calling the chain, and the
		// request is not continued here.
		if (ObjectProcessorTaskManager.invokeAll(fabricRequestManager, fabricResponseManager, taskClasses))
		{
			// Reached only after validation reports true.
			fabricRequestChain.execute();
		}
	}
}
