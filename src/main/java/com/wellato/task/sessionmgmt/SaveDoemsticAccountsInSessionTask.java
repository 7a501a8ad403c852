package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the domestic payees the customer was shown in the session, by account number.
 */
public class SaveDoemsticAccountsInSessionTask extends SaveRecordsInSessionTask {

	public SaveDoemsticAccountsInSessionTask() {
		super("ExternalAccounts", "accountNumber", ValidationHelper.DOMESTIC_ACCOUNTS);
	}
}
