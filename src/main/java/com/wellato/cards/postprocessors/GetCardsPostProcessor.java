/*
 * Runs two tasks on a cards response through ObjectProcessorTaskManager.invokeAll, with
 * SaveCardsInSessionTask listed ahead of GetCreditCardsObjectPostProcessor.
 */
package com.wellato.cards.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.postprocessors.GetCreditCardsObjectPostProcessor;
import com.wellato.task.sessionmgmt.SaveCardsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class GetCardsPostProcessor implements ObjectServicePostProcessor {
	@Override
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// The session-saving task is listed first here, while the accounts login post-processor
		// lists its fetch task before its session task.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
				SaveCardsInSessionTask.class,
				GetCreditCardsObjectPostProcessor.class,
		};
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}
}
