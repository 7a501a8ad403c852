/*
 * Runs two tasks on the PSD consent response through ObjectProcessorTaskManager.invokeAll, with
 * SavePSDConsentArrangementID listed before EventLogPostProcessorTask.
 */
package com.wellato.consent.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.objectserviceutils.EventLogPostProcessorTask;
import com.wellato.task.sessionmgmt.SavePSDConsentArrangementID;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class GetPSDConsentsPostProcessor implements ObjectServicePostProcessor {
	@Override
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
		// Unlike the CDP consent post-processor, this one adds the event-log task alongside the
		// arrangement-ID task.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
				SavePSDConsentArrangementID.class,			
				EventLogPostProcessorTask.class
		};
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
	}
}
