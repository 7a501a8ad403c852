package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the other-bank payees the customer was shown in the session, by account number.
 */
public class SaveOtherAccountsInSessionTask extends SaveRecordsInSessionTask {

	public SaveOtherAccountsInSessionTask() {
		super("ExternalAccounts", "accountNumber", ValidationHelper.OTHER_BANK_ACCOUNTS);
	}
}
