package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the accounts of the response in the customer's session, by accountID.
 */
public class SaveAccountsInSessionTask extends SaveRecordsInSessionTask {

	public SaveAccountsInSessionTask() {
		super("Accounts", "accountID", ValidationHelper.ACCOUNTS);
	}
}
