package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the international payees the customer was shown in the session, by account number.
 */
public class SaveInternationalAccountsInSessionTask extends SaveRecordsInSessionTask {

	public SaveInternationalAccountsInSessionTask() {
		super("ExternalAccounts", "accountNumber", ValidationHelper.INTERNATIONAL_ACCOUNTS);
	}
}
