/*
 * Runs after the object service as a post-processor and passes the request and response managers
 * to ObjectProcessorTaskManager with one task class, SaveDoemsticAccountsInSessionTask.
 */
package com.wellato.extaccounts.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.sessionmgmt.SaveDoemsticAccountsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class DomesticBankAccountsPostProcessor implements ObjectServicePostProcessor {

	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception{
		// The raw Class array needs the unchecked suppression because Java does not allow creating
		// an array of a generic type such as Class<? extends ObjectProcessorTask>.
		@SuppressWarnings("unchecked")
		Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
				SaveDoemsticAccountsInSessionTask.class
		};
		// The boolean result is not used, so a task reporting false does not change anything here;
		// exceptions propagate to the caller.
		ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);

	}
}
