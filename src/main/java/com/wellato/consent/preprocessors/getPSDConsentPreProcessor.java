/*
 * Gates a PSD consent request on getPSDConsentServiceValidation, run through
 * ObjectProcessorTaskManager.invokeAll. The request chain is executed only when that call returns
 * true.
 */
package com.wellato.consent.preprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.datavalidation.getPSDConsentServiceValidation;
import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePreProcessor;

public class getPSDConsentPreProcessor implements ObjectServicePreProcessor {

	@Override
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager,
			FabricRequestChain fabricReqChain) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] { getPSDConsentServiceValidation.class, };
		// When invokeAll returns false the chain is not executed, so the request stops at this
		// preprocessor.
		if (ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks)) {
			fabricReqChain.execute();
		}

	}

}
