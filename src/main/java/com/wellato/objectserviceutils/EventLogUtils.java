/*
 * Assembles one JSON event from the current operation's object, operation and service ids plus the
 * given request and response. The result is either empty, a full event with ProcessError "false",
 * or only ProcessError "true".
 */
package com.wellato.objectserviceutils;

import com.google.gson.JsonObject;
import com.konylabs.middleware.api.OperationData;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.wellato.postprocessors.ObjectServicesConstants;
import com.wellato.utilities.HelperMethods;
import com.wellato.utilities.ObjectServiceHelperMethods;

import org.apache.log4j.Logger;

/**
 * Builds the audit event data of an object service call: its object, operation and service, the
 * payloads and the status.
 */
public class EventLogUtils implements ObjectServicesConstants {

	private static final Logger LOG = Logger.getLogger(EventLogUtils.class);

	/**
	 * Empty when no customer is in session; {"ProcessError":"true"} when building fails.
	 */
	public JsonObject buildEventData(FabricRequestManager requestManager, JsonObject request, JsonObject response) {
		JsonObject eventData = new JsonObject();
		try {
			// Without a customer the empty object is returned with no ProcessError flag at all,
			// which sets it apart from a failure.
			if (HelperMethods.getCustomerIdFromSession(requestManager) == null) {
				return eventData;
			}
			OperationData operation = requestManager.getServicesManager().getOperationData();
			eventData.addProperty("ProcessError", "false");
			eventData.addProperty("eventType", operation.getObjectId());
			eventData.addProperty("eventSubType", operation.getOperationId());
			eventData.addProperty("producer", operation.getServiceId());
			eventData.add("request", request);
			eventData.add("response", response);
			// A response in which hasKey finds dbpErrCode is recorded as SID_EVENT_FAILURE; every
			// other response is SID_EVENT_SUCCESS.
			eventData.addProperty("StatusID",
					ObjectServiceHelperMethods.hasKey(response, "dbpErrCode") ? SID_EVENT_FAILURE : SID_EVENT_SUCCESS);
			eventData.add("customParams", new JsonObject());
		} catch (Exception e) {
			LOG.error("Error while building the event data", e);
			// Starts over, so no half-built fields are returned alongside the error flag.
			eventData = new JsonObject();
			eventData.addProperty("ProcessError", "true");
		}
		return eventData;
	}
}
