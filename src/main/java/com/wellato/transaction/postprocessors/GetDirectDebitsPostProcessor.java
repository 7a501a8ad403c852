/*
 * Post-processor for direct debits. It hands SaveDirectDebitIds and then EventLogPostProcessorTask
 * to ObjectProcessorTaskManager.invokeAll with the request and response managers, in that order.
 */
package com.wellato.transaction.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.objectserviceutils.EventLogPostProcessorTask;
import com.wellato.task.sessionmgmt.SaveDirectDebitIds;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

public class GetDirectDebitsPostProcessor implements ObjectServicePostProcessor {

    public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager)
            throws Exception {
        // The array is typed as raw Class, with no ObjectProcessorTask bound at all, so the
        // compiler checks nothing about its entries.
        @SuppressWarnings({ "rawtypes" })
        Class[] taskClasses = { SaveDirectDebitIds.class, EventLogPostProcessorTask.class };
        // The returned boolean is dropped, so the method ends the same way whatever the tasks
        // report.
        ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, taskClasses);
        
    }

}
