/*
 * Runs VerifyDbxUserMFAPostProcessor and VerifyDbxUserAuditPostProcessor, in that listed order,
 * against the same request and response through ObjectProcessorTaskManager.invokeAll.
 */
package com.wellato.dbputilities.customersecurityservices.postprocessor;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

	public class VerifyDbxUserPostProcessor implements ObjectServicePostProcessor{
		
		@Override
		public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception {
			// Both task classes are referenced without imports, so they resolve from this class's
			// own package.
			@SuppressWarnings("unchecked")
			Class<? extends ObjectProcessorTask>[] tasks = new Class[] {
					VerifyDbxUserMFAPostProcessor.class,
					VerifyDbxUserAuditPostProcessor.class
			};
			ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
		}

	}
