/*
 * Passes a consent response to one task, SaveCDPConsentArrangementID, through
 * ObjectProcessorTaskManager.invokeAll. Nothing else is done with the request or response here.
 */
package com.wellato.consent.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.sessionmgmt.SaveCDPConsentArrangementID;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class GetCDPConsentsPostProcessor implements ObjectServicePostProcessor {
	@Override
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// Holds a one-entry task array. A post-processor has no chain to continue, so the result
		// of invokeAll is not consulted.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
				SaveCDPConsentArrangementID.class
		};
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}
}
