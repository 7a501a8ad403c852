package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the external accounts the customer was shown in the session, by account number.
 */
public class SaveExternalAccountsInSessionTask extends SaveRecordsInSessionTask {

	public SaveExternalAccountsInSessionTask() {
		super("ExternalAccounts", "accountNumber", ValidationHelper.EXTERNAL_ACCOUNTS);
	}
}
