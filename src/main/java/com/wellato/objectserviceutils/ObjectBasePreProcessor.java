/*
 * Runs before the object service. It passes the request and response managers to
 * ObjectProcessorTaskManager with EventLogPreProcessorTask as the only task, and lets the request
 * chain continue only when that call returns true.
 */
package com.wellato.objectserviceutils;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.postprocessors.ObjectServicesConstants;
import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePreProcessor;

import org.apache.log4j.Logger;

public class ObjectBasePreProcessor implements ObjectServicePreProcessor,ObjectServicesConstants {

	private static final Logger LOG = Logger.getLogger(ObjectBasePreProcessor.class);
	
	public void execute(FabricRequestManager fabricRequestManager,FabricResponseManager fabricResponseManager, FabricRequestChain fabricReqChain) throws Exception {
		
			@SuppressWarnings("unchecked")
			Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
					EventLogPreProcessorTask.class,
			};
			
			// When invokeAll returns false, fabricReqChain.execute is skipped, so the service
			// itself does not run and the response is whatever the tasks left in it.
			if(ObjectProcessorTaskManager.invokeAll(fabricRequestManager, fabricResponseManager, tasks))
				fabricReqChain.execute();

	}	
}
