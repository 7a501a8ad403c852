/*
 * Delegates to HelperMethods.keepResponseRecords, naming the Cards list, the cardType field and
 * Constants.CREDIT as the value to keep.
 */
package com.wellato.postprocessors;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.utilities.Constants;
import com.wellato.utilities.HelperMethods;

/**
 * Keeps only the credit cards in the response.
 */
public class GetCreditCardsObjectPostProcessor implements ObjectProcessorTask {

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		HelperMethods.keepResponseRecords(responseManager, "Cards", "cardType", Constants.CREDIT);
		// Returns true in every case that does not throw.
		return true;
	}
}
