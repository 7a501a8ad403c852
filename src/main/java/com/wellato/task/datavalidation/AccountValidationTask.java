package com.wellato.task.datavalidation;

/**
 * Refuses a request whose accountID is not one of the customer's accounts in session.
 */
public class AccountValidationTask extends SessionRecordValidationTask {

	public AccountValidationTask() {
		super("accountID", ValidationHelper.ACCOUNTS);
	}
}
