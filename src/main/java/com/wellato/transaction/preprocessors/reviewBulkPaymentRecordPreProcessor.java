/*
 * Runs the ProcessSCA task on the incoming request and response before the request continues down
 * the Fabric request chain.
 */
package com.wellato.transaction.preprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.scaintegration.task.ProcessSCA;
import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePreProcessor;

public class reviewBulkPaymentRecordPreProcessor implements ObjectServicePreProcessor {
	
	@Override
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager,
			FabricRequestChain fabricReqChain) throws Exception {
		
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] { ProcessSCA.class };

		// If invokeAll returns false, the chain is not executed, so no later handler runs for this
		// request.
		if (ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks)) {
			fabricReqChain.execute();
		}
	}
}
