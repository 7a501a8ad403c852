// Stand-in for the middleware server that loads these processors (the host program is not
// rebuilt): it does the server's part of a call and no more, with one in-memory session.
package host;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.konylabs.middleware.api.ConfigurableParametersHelper;
import com.konylabs.middleware.api.EventNotifier;
import com.konylabs.middleware.api.IdentityHandler;
import com.konylabs.middleware.api.OperationData;
import com.konylabs.middleware.api.ResultCache;
import com.konylabs.middleware.api.ServicesManager;
import com.konylabs.middleware.api.ServicesManagerHelper;
import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.PayloadHandler;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePostProcessor;
import com.konylabs.middleware.common.objectservice.ObjectServicePreProcessor;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Runs calls through the processors as the server would: server properties, the logged-in user's
 * attributes, a result cache holding the session, and the events the processors raise.
 */
public class FabricHost {

	private final JsonObject serverProperties;
	private final Map<String, Object> userAttributes = new HashMap<>();
	private final Map<String, Object> cache = new LinkedHashMap<>();
	private final List<JsonObject> events = new ArrayList<>();
	private boolean printEvents;

	public FabricHost(JsonObject serverProperties, JsonObject userAttributes) {
		this.serverProperties = serverProperties;
		userAttributes.entrySet().forEach(e -> this.userAttributes.put(e.getKey(), e.getValue().getAsString()));
	}

	/**
	 * Runs one call: the pre-processor (or the backend alone), then the post-processor when the
	 * backend ran. Returns {operation, chainExecuted, response}.
	 */
	public JsonObject call(JsonObject call) throws Exception {
		Payload request = new Payload(object(call, "request"));
		Payload response = new Payload(new JsonObject());
		ServicesManager services = services(call);
		ServicesManagerHelper.setServicesManager(services);
		FabricRequestManager requestManager = new FabricRequestManager() {
			public PayloadHandler getPayloadHandler() {
				return request;
			}

			public ServicesManager getServicesManager() {
				return services;
			}
		};
		FabricResponseManager responseManager = () -> response;
		boolean[] executed = { false };
		FabricRequestChain backend = () -> {
			response.updatePayloadAsJson(object(call, "backend"));
			executed[0] = true;
		};
		if (call.has("preProcessor")) {
			((ObjectServicePreProcessor) create(call, "preProcessor")).execute(requestManager, responseManager, backend);
		} else {
			backend.execute();
		}
		if (executed[0] && call.has("postProcessor")) {
			((ObjectServicePostProcessor) create(call, "postProcessor")).execute(requestManager, responseManager);
		}
		JsonObject result = new JsonObject();
		result.addProperty("operation", string(call, "operation"));
		result.addProperty("chainExecuted", executed[0]);
		result.add("response", response.getPayloadAsJson());
		return result;
	}

	/** The events notified so far, in order. */
	public List<JsonObject> events() {
		return events;
	}

	/** The result cache, each JSON value parsed. */
	public JsonObject session() {
		JsonObject session = new JsonObject();
		cache.forEach((key, value) -> {
			try {
				session.add(key, JsonParser.parseString(String.valueOf(value)));
			} catch (RuntimeException notJson) {
				session.addProperty(key, String.valueOf(value));
			}
		});
		return session;
	}

	private ServicesManager services(JsonObject call) {
		OperationData operation = new OperationData() {
			public String getServiceId() {
				return string(call, "service");
			}

			public String getObjectId() {
				return string(call, "object");
			}

			public String getOperationId() {
				return string(call, "operation");
			}
		};
		ConfigurableParametersHelper parameters = key -> string(serverProperties, key);
		IdentityHandler identity = () -> userAttributes;
		ResultCache resultCache = new ResultCache() {
			public Object retrieveFromCache(String key) {
				return cache.get(key);
			}

			public void insertIntoCache(String key, Object value) {
				cache.put(key, value);
			}
		};
		EventNotifier notifier = event -> {
			events.add(event.deepCopy());
			if (printEvents) {
				JsonObject line = new JsonObject();
				line.add("event", event);
				System.out.println(line);
			}
		};
		return new ServicesManager() {
			public ConfigurableParametersHelper getConfigurableParametersHelper() {
				return parameters;
			}

			public IdentityHandler getIdentityHandler() {
				return identity;
			}

			public ResultCache getResultCache() {
				return resultCache;
			}

			public OperationData getOperationData() {
				return operation;
			}

			public EventNotifier getEventNotifier() {
				return notifier;
			}
		};
	}

	private static Object create(JsonObject call, String member) throws Exception {
		return Class.forName(string(call, member)).getDeclaredConstructor().newInstance();
	}

	private static JsonObject object(JsonObject json, String member) {
		return json.has(member) ? json.getAsJsonObject(member).deepCopy() : new JsonObject();
	}

	private static String string(JsonObject json, String member) {
		JsonElement value = json.get(member);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	/**
	 * Reads args[0] {serverProperties, userAttributes, calls}, runs its calls, then one call a line
	 * from standard input; prints a line a call and an event, and the session last.
	 */
	public static void main(String[] args) throws Exception {
		JsonObject setup = JsonParser.parseString(Files.readString(Path.of(args[0]))).getAsJsonObject();
		FabricHost host = new FabricHost(object(setup, "serverProperties"), object(setup, "userAttributes"));
		host.printEvents = true;
		if (setup.has("calls")) {
			for (JsonElement call : setup.getAsJsonArray("calls")) {
				System.out.println(host.call(call.getAsJsonObject()));
			}
		}
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (!line.isBlank()) {
				System.out.println(host.call(JsonParser.parseString(line).getAsJsonObject()));
			}
		}
		JsonObject session = new JsonObject();
		session.add("session", host.session());
		System.out.println(session);
	}

	/** A request's or a response's payload. */
	private static final class Payload implements PayloadHandler {
		private JsonElement payload;

		Payload(JsonElement payload) {
			this.payload = payload;
		}

		public JsonElement getPayloadAsJson() {
			return payload;
		}

		public void updatePayloadAsJson(JsonElement payload) {
			this.payload = payload;
		}
	}
}
