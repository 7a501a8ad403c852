/*
 * Post-processor for the admin view of all transactions. It passes only
 * ViewTransactionActionValidationBDImpl to ObjectProcessorTaskManager.invokeAll. Unlike the other
 * transaction post-processors here, it lists no session-saving task.
 */
package com.wellato.transaction.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;
import com.temenos.dbx.object.businessdelegate.impl.ViewTransactionActionValidationBDImpl;

public class GetAllTransactionsForAdminPostProcessor implements ObjectServicePostProcessor {

    /**
     * The method does no work of its own beyond choosing the class list and forwarding both
     * managers.
     */
    public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception{
        // Entries are unchecked, so any class added must implement ObjectProcessorTask.
        @SuppressWarnings("unchecked")
        Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
            ViewTransactionActionValidationBDImpl.class
        };

        // The boolean from invokeAll is not checked, so a failing task does not alter how this
        // method returns.
        ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
    }

}
