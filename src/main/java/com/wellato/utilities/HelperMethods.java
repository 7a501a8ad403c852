package com.wellato.utilities;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.konylabs.middleware.api.processor.PayloadHandler;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;

/**
 * Session and payload helpers: the customer in session, and the records the customer was shown,
 * kept per customer and key in the server's result cache.
 */
public class HelperMethods {

	private HelperMethods() {
	}

	public static String getCustomerIdFromSession(FabricRequestManager request) {
		Object customerId = request.getServicesManager().getIdentityHandler().getUserAttributes().get("customer_id");
		return customerId == null ? null : customerId.toString();
	}

	/**
	 * The member as a string; absent or JSON null gives "" when emptyIfAbsent, else null.
	 */
	public static String getStringFromJsonObject(JsonObject json, String key, boolean emptyIfAbsent) {
		JsonElement value = json == null ? null : json.get(key);
		if (value == null || value.isJsonNull()) {
			return emptyIfAbsent ? "" : null;
		}
		return value.isJsonPrimitive() ? value.getAsString() : value.toString();
	}

	/**
	 * The customer's records under key, {id: record}; empty when none or no customer.
	 */
	public static JsonObject getRecordsFromSession(FabricRequestManager request, String key) {
		String customerId = getCustomerIdFromSession(request);
		Object records = customerId == null ? null
				: request.getServicesManager().getResultCache().retrieveFromCache(customerId + "_" + key);
		return records == null ? new JsonObject() : JsonParser.parseString(records.toString()).getAsJsonObject();
	}

	public static void saveRecordsInSession(FabricRequestManager request, String key, JsonObject records) {
		String customerId = getCustomerIdFromSession(request);
		if (customerId != null) {
			request.getServicesManager().getResultCache().insertIntoCache(customerId + "_" + key, records.toString());
		}
	}

	/**
	 * Replaces the records under key with the items of the response's array listKey, indexed by
	 * idKey, unless the response is an error or holds no such array.
	 */
	public static void saveResponseRecordsInSession(FabricRequestManager request, FabricResponseManager response,
			String listKey, String idKey, String key) {
		JsonObject payload = getPayloadAsJsonObject(response.getPayloadHandler());
		if (payload.has(Constants.DBPERRORCODE) || !payload.has(listKey) || !payload.get(listKey).isJsonArray()) {
			return;
		}
		JsonObject records = new JsonObject();
		for (JsonElement item : payload.getAsJsonArray(listKey)) {
			String id = getStringFromJsonObject(item.getAsJsonObject(), idKey, true);
			if (!id.isEmpty()) {
				records.add(id, item);
			}
		}
		saveRecordsInSession(request, key, records);
	}

	/**
	 * True when id is under key in session; otherwise the response becomes the error and it
	 * returns false.
	 */
	public static boolean validateRecordInSession(FabricRequestManager request, FabricResponseManager response,
			String key, String id, String name) {
		if (id != null && !id.isEmpty() && getRecordsFromSession(request, key).has(id)) {
			return true;
		}
		return refuse(response, "Invalid " + name + ": " + id);
	}

	/** Sets the response to the error {dbpErrCode 10403, dbpErrMsg message} and returns false. */
	public static boolean refuse(FabricResponseManager response, String message) {
		JsonObject error = new JsonObject();
		error.addProperty(Constants.DBPERRORCODE, "10403");
		error.addProperty(Constants.DBPERRORMSG, message);
		response.getPayloadHandler().updatePayloadAsJson(error);
		return false;
	}

	/**
	 * Keeps the items of the response's array listKey whose field equals value, in any case; an
	 * empty value keeps all.
	 */
	public static void keepResponseRecords(FabricResponseManager response, String listKey, String field, String value) {
		JsonObject payload = getPayloadAsJsonObject(response.getPayloadHandler());
		if (value == null || value.isEmpty() || !payload.has(listKey) || !payload.get(listKey).isJsonArray()) {
			return;
		}
		JsonArray kept = new JsonArray();
		for (JsonElement item : payload.getAsJsonArray(listKey)) {
			if (value.equalsIgnoreCase(getStringFromJsonObject(item.getAsJsonObject(), field, true))) {
				kept.add(item);
			}
		}
		payload.add(listKey, kept);
		response.getPayloadHandler().updatePayloadAsJson(payload);
	}

	/** A request's or a response's payload as an object; empty when it is none. */
	public static JsonObject getPayloadAsJsonObject(PayloadHandler handler) {
		JsonElement payload = handler.getPayloadAsJson();
		return payload != null && payload.isJsonObject() ? payload.getAsJsonObject() : new JsonObject();
	}
}
