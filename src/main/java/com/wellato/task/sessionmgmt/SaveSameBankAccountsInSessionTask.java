package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the same-bank payees the customer was shown in the session, by account number.
 */
public class SaveSameBankAccountsInSessionTask extends SaveRecordsInSessionTask {

	public SaveSameBankAccountsInSessionTask() {
		super("ExternalAccounts", "accountNumber", ValidationHelper.SAME_BANK_ACCOUNTS);
	}
}
