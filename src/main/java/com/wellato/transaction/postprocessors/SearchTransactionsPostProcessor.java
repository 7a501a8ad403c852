/*
 * Post-processor for transaction search. It lists ViewTransactionActionValidationBDImpl,
 * SaveTransactionsInSessionTask and SearchTransactionTypeObjectServicePostProcessor. It passes
 * them in that order to ObjectProcessorTaskManager.invokeAll with the request and response
 * managers. The list matches the account-by-type post-processor except for its last entry.
 */
package com.wellato.transaction.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.postprocessors.SearchTransactionTypeObjectServicePostProcessor;
import com.wellato.task.sessionmgmt.SaveTransactionsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;
import com.temenos.dbx.object.businessdelegate.impl.ViewTransactionActionValidationBDImpl;

import org.apache.log4j.Logger;

public class SearchTransactionsPostProcessor implements ObjectServicePostProcessor{

    private static final Logger LOG = Logger.getLogger(SearchTransactionsPostProcessor.class);

    /**
     * Both managers are forwarded unchanged, so every listed class works on the same request and
     * response objects.
     */
    public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception{
        
        // The array is unchecked, so all three entries must implement ObjectProcessorTask.
        @SuppressWarnings("unchecked")
        Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
            ViewTransactionActionValidationBDImpl.class,
            SaveTransactionsInSessionTask.class,
            SearchTransactionTypeObjectServicePostProcessor.class
        };

        // Whatever invokeAll returns is not checked, so this method returns the same way whether
        // or not the listed classes succeed.
        ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
    }
}
