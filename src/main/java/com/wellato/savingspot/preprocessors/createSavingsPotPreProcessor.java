/*
 * Pre-processor for creating a savings pot that gates the request on a validation step. It runs
 * SavingsPotFundingAccountValidationTask through ObjectProcessorTaskManager.invokeAll. The request
 * chain continues only when that call returns true, so the validation must come before the chain
 * is executed.
 */
package com.wellato.savingspot.preprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.datavalidation.SavingsPotFundingAccountValidationTask;
import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePreProcessor;

public class createSavingsPotPreProcessor implements ObjectServicePreProcessor{
	
	public void execute(FabricRequestManager fabricRequestManager, FabricResponseManager fabricResponseManager, FabricRequestChain fabricRequestChain) throws Exception {
		
		// This array is unchecked, so each class listed must implement ObjectProcessorTask.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] taskClasses = new Class[] {
				SavingsPotFundingAccountValidationTask.class
		};
		// A false result skips the chain call below, so the request goes no further through this
		// pre-processor.
		if (ObjectProcessorTaskManager.invokeAll(fabricRequestManager, fabricResponseManager, taskClasses))
		{
			// This is reached only after invokeAll returns true; removing the check would pass
			// unvalidated requests on.
			fabricRequestChain.execute();
		}
	}
}
