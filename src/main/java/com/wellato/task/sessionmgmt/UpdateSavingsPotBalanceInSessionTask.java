/*
 * Reads the pot named by savingsPotId from the SAVINGS_POTS map in session, applies the amount and
 * saves the whole map back. It does nothing and returns true when the pot is missing, when the
 * response has DBPERRORCODE, or when isCreditDebit is neither Constants.CREDIT nor Constants.DEBIT
 * exactly.
 */
package com.wellato.task.sessionmgmt;

import java.math.BigDecimal;

import com.google.gson.JsonObject;
import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.task.datavalidation.ValidationHelper;
import com.wellato.utilities.Constants;
import com.wellato.utilities.HelperMethods;

/**
 * Credits or debits the request's amount to the savings pot's available balance in the customer's
 * session.
 */
public class UpdateSavingsPotBalanceInSessionTask implements ObjectProcessorTask {

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		JsonObject request = HelperMethods.getPayloadAsJsonObject(requestManager.getPayloadHandler());
		JsonObject pots = HelperMethods.getRecordsFromSession(requestManager, ValidationHelper.SAVINGS_POTS);
		JsonObject pot = pots.getAsJsonObject(HelperMethods.getStringFromJsonObject(request, Constants.SAVINGSPOTID, true));
		String creditDebit = HelperMethods.getStringFromJsonObject(request, Constants.ISCREDITDEBIT, true);
		if (pot == null || HelperMethods.getPayloadAsJsonObject(responseManager.getPayloadHandler()).has(Constants.DBPERRORCODE)
				|| !(Constants.CREDIT.equals(creditDebit) || Constants.DEBIT.equals(creditDebit))) {
			return true;
		}
		// BigDecimal keeps decimals exact: a balance of 10.50 credited 2.25 gives 12.75, and
		// debited 2.25 gives 8.25. An amount that is not a number throws NumberFormatException
		// before the session changes.
		BigDecimal amount = new BigDecimal(HelperMethods.getStringFromJsonObject(request, Constants.AMOUNT, true));
		BigDecimal balance = new BigDecimal(HelperMethods.getStringFromJsonObject(pot, Constants.AVAILABLEBALANCE, true));
		balance = Constants.CREDIT.equals(creditDebit) ? balance.add(amount) : balance.subtract(amount);
		// toPlainString avoids exponent form, so 1E+3 is stored as "1000".
		pot.addProperty(Constants.AVAILABLEBALANCE, balance.toPlainString());
		HelperMethods.saveRecordsInSession(requestManager, ValidationHelper.SAVINGS_POTS, pots);
		return true;
	}
}
