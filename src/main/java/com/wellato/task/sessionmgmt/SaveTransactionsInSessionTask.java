package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the response's transactions in the customer's session,
 * under TRANSACTIONS, indexed by transactionId.
 */
public class SaveTransactionsInSessionTask extends SaveRecordsInSessionTask {

	public SaveTransactionsInSessionTask() {
		super("Transactions", "transactionId", ValidationHelper.TRANSACTIONS);
	}
}
