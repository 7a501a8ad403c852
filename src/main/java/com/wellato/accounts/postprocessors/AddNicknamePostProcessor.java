/*
 * Post-processes a response by handing it to a single task, GetNickNameObjectServicePostProcessor,
 * through ObjectProcessorTaskManager.invokeAll.
 */
package com.wellato.accounts.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.postprocessors.GetNickNameObjectServicePostProcessor;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class AddNicknamePostProcessor implements ObjectServicePostProcessor {
	@Override
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// The trailing comma after the only entry is legal Java and still gives a one-element
		// array. Further task classes added here run in the same invokeAll call.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
				GetNickNameObjectServicePostProcessor.class,
		};
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}
}
