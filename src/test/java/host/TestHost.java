package host;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Test helper: a host whose settings and calls are written as JSON text (single quotes allowed).
 */
public class TestHost extends FabricHost {

	public TestHost(String serverProperties, String userAttributes) {
		super(json(serverProperties), json(userAttributes));
	}

	public JsonObject call(String call) throws Exception {
		return call(json(call));
	}

	public static JsonObject json(String text) {
		return JsonParser.parseString(text).getAsJsonObject();
	}
}
