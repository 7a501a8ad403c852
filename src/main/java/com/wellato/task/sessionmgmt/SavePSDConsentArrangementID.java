package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the PSD consents of the response in the customer's session, by arrangementId.
 */
public class SavePSDConsentArrangementID extends SaveRecordsInSessionTask {

	public SavePSDConsentArrangementID() {
		super("consents", "arrangementId", ValidationHelper.PSD_CONSENTS);
	}
}
