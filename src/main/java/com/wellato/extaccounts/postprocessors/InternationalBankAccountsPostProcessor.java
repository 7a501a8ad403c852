/*
 * Runs after the object service and passes the request and response managers to
 * ObjectProcessorTaskManager with one task class, SaveInternationalAccountsInSessionTask.
 */
package com.wellato.extaccounts.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.sessionmgmt.SaveInternationalAccountsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class InternationalBankAccountsPostProcessor implements ObjectServicePostProcessor {

	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception{
		// The raw Class array needs the unchecked suppression because Java does not allow creating
		// an array of a generic type.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
				SaveInternationalAccountsInSessionTask.class
		};
		// The boolean result is ignored, so a task returning false has no effect here; exceptions
		// propagate outward.
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);

	}
}
