/*
 * Runs after the object service and passes the request and response managers to
 * ObjectProcessorTaskManager with EventLogPostProcessorTask as the only task, so event logging can
 * be attached to any object service without any other post-processing.
 */
package com.wellato.objectserviceutils;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.postprocessors.ObjectServicesConstants;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

import org.apache.log4j.Logger;

public class ObjectBasePostProcessor implements ObjectServicePostProcessor,ObjectServicesConstants  {

	private static final Logger LOG = Logger.getLogger(ObjectBasePostProcessor.class);
	
	public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception{
			// The trailing comma is legal Java and the array still holds one element.
			@SuppressWarnings("unchecked")
			Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
					EventLogPostProcessorTask.class,
			};
			// The returned boolean is ignored.
			ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
			
	}
}
