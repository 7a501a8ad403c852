// Stand-in for the object processor task interface of the task framework (its library cannot be had).
package com.ixnonix.core.object.task;

import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;

/**
 * One step of a processor; false stops the steps after it.
 */
public interface ObjectProcessorTask {

	boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception;
}
