package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the response's scheduled transactions in the customer's session,
 * under SCHEDULED_TRANSACTIONS, indexed by transactionId.
 */
public class SaveScheduledTransactionsInSessionTask extends SaveRecordsInSessionTask {

	public SaveScheduledTransactionsInSessionTask() {
		super("Transactions", "transactionId", ValidationHelper.SCHEDULED_TRANSACTIONS);
	}
}
