package com.wellato.task.datavalidation;

/**
 * Refuses a request whose arrangementId is not one of the CDP consents in session.
 */
public class getCDPConsentServiceValidation extends SessionRecordValidationTask {

	public getCDPConsentServiceValidation() {
		super("arrangementId", ValidationHelper.CDP_CONSENTS);
	}
}
