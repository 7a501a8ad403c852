package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;
import com.wellato.utilities.Constants;

/**
 * Saves the savings pots the customer was shown in the session, by pot id.
 */
public class SaveSavingsPotsInSessionTask extends SaveRecordsInSessionTask {

	public SaveSavingsPotsInSessionTask() {
		super("savingsPot", Constants.SAVINGSPOTID, ValidationHelper.SAVINGS_POTS);
	}
}
