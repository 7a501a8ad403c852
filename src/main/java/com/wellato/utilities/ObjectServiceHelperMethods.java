package com.wellato.utilities;

import com.google.gson.JsonObject;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.wellato.dbputilities.util.EnvironmentConfigurationsHandler;
import com.wellato.objectserviceutils.EventsDispatcher;

/**
 * Holds one audit event of an object service call and dispatches it with the call's payloads;
 * also reads configuration and JSON members for the processors.
 */
public class ObjectServiceHelperMethods {

	private final FabricRequestManager requestManager;
	private final FabricResponseManager responseManager;
	private final String eventType;
	private final String eventSubType;
	private final String producer;
	private final String statusId;
	private final String customerName;
	private final String customerId;
	private final JsonObject customParams;

	public ObjectServiceHelperMethods(FabricRequestManager requestManager, FabricResponseManager responseManager,
			String eventType, String eventSubType, String producer, String statusId, String customerName,
			String customerId, JsonObject customParams) {
		this.requestManager = requestManager;
		this.responseManager = responseManager;
		this.eventType = eventType;
		this.eventSubType = eventSubType;
		this.producer = producer;
		this.statusId = statusId;
		this.customerName = customerName;
		this.customerId = customerId;
		this.customParams = customParams;
	}

	/** Dispatches the event with the request and response payloads. */
	public static void execute(ObjectServiceHelperMethods event) {
		EventsDispatcher.dispatch(event.requestManager,
				HelperMethods.getPayloadAsJsonObject(event.requestManager.getPayloadHandler()),
				HelperMethods.getPayloadAsJsonObject(event.responseManager.getPayloadHandler()), event.eventType,
				event.eventSubType, event.producer, event.statusId, event.customerName, event.customerId,
				event.customParams);
	}

	public static String getConfigurableParameters(String key, FabricRequestManager request) {
		return EnvironmentConfigurationsHandler.getValue(key, request);
	}

	/** True when the member is present and not JSON null. */
	public static boolean hasKey(JsonObject json, String key) {
		return json != null && json.has(key) && !json.get(key).isJsonNull();
	}
}
