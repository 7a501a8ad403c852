package com.wellato.dbputilities.customersecurityservices.postprocessor;

import com.wellato.objectserviceutils.EventLogPostProcessorTask;

/**
 * The audit event of a secure access code verification.
 */
public class VerifyDbxUserAuditPostProcessor extends EventLogPostProcessorTask {
}
