package com.wellato.task.datavalidation;

/**
 * Refuses a request whose arrangementId is not one of the PSD consents in session.
 */
public class getPSDConsentServiceValidation extends SessionRecordValidationTask {

	public getPSDConsentServiceValidation() {
		super("arrangementId", ValidationHelper.PSD_CONSENTS);
	}
}
