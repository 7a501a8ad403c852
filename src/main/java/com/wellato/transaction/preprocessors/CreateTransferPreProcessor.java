package com.wellato.transaction.preprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.dbputilities.customersecurityservices.preprocessor.CreateTransferObjectServicePreProcessor;
import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePreProcessor;

/**
 * Gate for the create-transfer call: the transfer runs only once its secure access code is
 * verified, or when strong customer authentication is enabled.
 */
public class CreateTransferPreProcessor implements ObjectServicePreProcessor {

	@Override
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager,
			FabricRequestChain fabricReqChain) throws Exception {
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] { CreateTransferObjectServicePreProcessor.class };
		if (ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks)) {
			fabricReqChain.execute();
		}
	}
}
