package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the CDP consents of the response in the customer's session, by arrangementId.
 */
public class SaveCDPConsentArrangementID extends SaveRecordsInSessionTask {

	public SaveCDPConsentArrangementID() {
		super("consents", "arrangementId", ValidationHelper.CDP_CONSENTS);
	}
}
