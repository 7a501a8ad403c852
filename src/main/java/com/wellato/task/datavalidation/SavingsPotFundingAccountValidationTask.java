package com.wellato.task.datavalidation;

import com.wellato.utilities.Constants;

/**
 * Refuses a savings pot request whose funding account the customer was not shown.
 */
public class SavingsPotFundingAccountValidationTask extends SessionRecordValidationTask {

	public SavingsPotFundingAccountValidationTask() {
		super(Constants.FUNDINGACCOUNTID, ValidationHelper.ACCOUNTS);
	}
}
