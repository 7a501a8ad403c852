/*
 * Gates a credit card application request on ApplyForCreditCardValidationTask. The task runs
 * through ObjectProcessorTaskManager.invokeAll, and the request chain continues only when that
 * call returns true.
 */
package com.wellato.cards.preprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.datavalidation.ApplyForCreditCardValidationTask;
import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePreProcessor;

public class ApplyForCreditCardPreprocessor implements ObjectServicePreProcessor{

	@Override
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager, FabricRequestChain fabricReqChain) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
				ApplyForCreditCardValidationTask.class,
		};
		// A false result means fabricReqChain.execute is never called, so the request does not
		// move on past this preprocessor.
		if (ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks)) {
			fabricReqChain.execute();
		}
	}

}
