// Stand-in for the task manager of the task framework (its library cannot be had).
package com.ixnonix.core.object.task;

import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;

/**
 * Runs a processor's tasks in order and stops at the first that returns false.
 */
public class ObjectProcessorTaskManager {

	private ObjectProcessorTaskManager() {
	}

	public static boolean invokeAll(FabricRequestManager requestManager, FabricResponseManager responseManager,
			Class<? extends ObjectProcessorTask>[] tasks) throws Exception {
		for (Class<? extends ObjectProcessorTask> task : tasks) {
			if (!task.getDeclaredConstructor().newInstance().process(requestManager, responseManager)) {
				return false;
			}
		}
		return true;
	}
}
