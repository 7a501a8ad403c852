package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the response's card transactions in the customer's session,
 * under CARD_TRANSACTIONS, indexed by transactionId.
 */
public class SaveCardTransactionsInSessionTask extends SaveRecordsInSessionTask {

	public SaveCardTransactionsInSessionTask() {
		super("Transactions", "transactionId", ValidationHelper.CARD_TRANSACTIONS);
	}
}
