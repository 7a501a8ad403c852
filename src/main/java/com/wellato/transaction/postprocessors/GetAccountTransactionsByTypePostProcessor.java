/*
 * Post-processor for transactions fetched by account type. It lists three classes:
 * ViewTransactionActionValidationBDImpl, SaveTransactionsInSessionTask and
 * GetAccountTransactionByTypeObjectServicePostProcessor. It passes them in that order to
 * ObjectProcessorTaskManager.invokeAll with the request and response managers. This class only
 * decides which classes are used and their order.
 */
package com.wellato.transaction.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.ixnonix.core.object.task.ObjectProcessorTaskManager;
import com.wellato.postprocessors.GetAccountTransactionByTypeObjectServicePostProcessor;
import com.wellato.task.sessionmgmt.SaveTransactionsInSessionTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;
import com.temenos.dbx.object.businessdelegate.impl.ViewTransactionActionValidationBDImpl;

public class GetAccountTransactionsByTypePostProcessor implements ObjectServicePostProcessor {

    /**
     * Both managers are forwarded untouched, so every class in the list sees the same request and
     * response objects.
     */
    public void execute(FabricRequestManager fabricReqManager, FabricResponseManager fabricResManager) throws Exception{
        // The array is unchecked, so all three entries, the post-processor class included, must
        // implement ObjectProcessorTask.
        @SuppressWarnings("unchecked")
        Class<? extends ObjectProcessorTask>[] tasks = new Class[]{
            ViewTransactionActionValidationBDImpl.class,
            SaveTransactionsInSessionTask.class,
            GetAccountTransactionByTypeObjectServicePostProcessor.class
        };

        // The result of invokeAll is ignored, so the method returns normally even if one of the
        // listed classes reports failure.
        ObjectProcessorTaskManager.invokeAll(fabricReqManager, fabricResManager, tasks);
    }

}
