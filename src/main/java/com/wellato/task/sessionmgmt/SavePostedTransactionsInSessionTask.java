package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the response's posted transactions in the customer's session,
 * under POSTED_TRANSACTIONS, indexed by transactionId.
 */
public class SavePostedTransactionsInSessionTask extends SaveRecordsInSessionTask {

	public SavePostedTransactionsInSessionTask() {
		super("Transactions", "transactionId", ValidationHelper.POSTED_TRANSACTIONS);
	}
}
