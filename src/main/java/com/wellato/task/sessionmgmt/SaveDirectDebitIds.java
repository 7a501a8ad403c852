package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the response's direct debits in the customer's session,
 * under DIRECT_DEBITS, indexed by directDebitId.
 */
public class SaveDirectDebitIds extends SaveRecordsInSessionTask {

	public SaveDirectDebitIds() {
		super("DirectDebits", "directDebitId", ValidationHelper.DIRECT_DEBITS);
	}
}
