package com.wellato.scaintegration.task;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.dbputilities.mfa.preprocessors.TransactionsMFAPreProcessor;
import com.wellato.scaintegration.helper.GetConfigParams;

/**
 * Asks for a verified secure access code when strong customer authentication is enabled
 * (IS_SCA_ENABLED); otherwise lets the request through.
 */
public class ProcessSCA implements ObjectProcessorTask {

	public boolean process(FabricRequestManager requestManager, FabricResponseManager responseManager) throws Exception {
		return !Boolean.parseBoolean(GetConfigParams.getIsScaEnabled())
				|| new TransactionsMFAPreProcessor().process(requestManager, responseManager);
	}
}
