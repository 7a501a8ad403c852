/*
 * Runs after the object service and passes the request and response managers to
 * ObjectProcessorTaskManager with two task classes: SaveExternalAccountsInSessionTask, then
 * EventLogPostProcessorTask, which builds and dispatches an event log entry.
 */
package com.wellato.extaccounts.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.objectserviceutils.EventLogPostProcessorTask;
import com.wellato.task.sessionmgmt.SaveExternalAccountsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class ExternalAccountsPostProcessor implements ObjectServicePostProcessor {

	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception{
		// The unchecked suppression covers assigning a raw Class array, since generic array
		// creation is not allowed.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
				SaveExternalAccountsInSessionTask.class,
				EventLogPostProcessorTask.class
		};
		// The returned boolean is ignored here.
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);

	}
}
