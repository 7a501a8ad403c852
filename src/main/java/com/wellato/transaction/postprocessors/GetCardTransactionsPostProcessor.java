package com.wellato.transaction.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.task.sessionmgmt.SaveCardTransactionsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;

/**
 * Post-processor for card transactions; unlike the account transaction post-processors here, it
 * lists no ViewTransactionActionValidationBDImpl entry.
 */
public class GetCardTransactionsPostProcessor implements ObjectServicePostProcessor{

    /**
     * Method will be used to process the PostProcessor for a object model using ObjectService framework.
     * 
     * @param fabricReqManager
     *            instance of FabricRequestManager
     * @param fabricResManager
     *            instance of FabricResponseManager
     * @throws Exception
     */
    public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager)
            throws Exception {
        
        // This array is unchecked, so each class listed must implement ObjectProcessorTask.
        @SuppressWarnings("unchecked")
        Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
            SaveCardTransactionsInSessionTask.class
        };

        // The boolean result is ignored; only an exception from the task ends this method
        // abnormally.
        ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
    }
}
