/*
 * Builds a flat event from the given ids, status and payloads and stamps it with the current time.
 * It then passes the event to the services manager's event notifier within the same call; nothing
 * is returned or caught, so a notifier exception reaches the caller.
 */
package com.wellato.objectserviceutils;

import com.google.gson.JsonObject;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.wellato.utilities.HelperMethods;

import java.time.Instant;

/**
 * Hands one audit event to the server's event notifier.
 */
public class EventsDispatcher {

	private EventsDispatcher() {
	}

	/**
	 * customerId defaults to the customer in session; customerName is added only when given.
	 */
	public static void dispatch(FabricRequestManager requestManager, JsonObject request, JsonObject response,
			String eventType, String eventSubType, String producer, String statusId, String customerName,
			String customerId, JsonObject customParams) {
		JsonObject event = new JsonObject();
		event.addProperty("eventType", eventType);
		event.addProperty("eventSubType", eventSubType);
		event.addProperty("producer", producer);
		event.addProperty("StatusID", statusId);
		// An explicit customerId wins over the session's; if both are null, Gson stores JSON null.
		event.addProperty("customerId", customerId != null ? customerId : HelperMethods.getCustomerIdFromSession(requestManager));
		if (customerName != null) {
			event.addProperty("customerName", customerName);
		}
		event.add("request", request);
		event.add("response", response);
		event.add("customParams", customParams);
		// Instant.toString gives an ISO-8601 timestamp in UTC.
		event.addProperty("eventTime", Instant.now().toString());
		requestManager.getServicesManager().getEventNotifier().notifyEvent(event);
	}
}
