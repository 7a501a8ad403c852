/*
 * Checks the audit events raised by the generic object-service processors: which call fields reach
 * the event, how its status follows the backend response, and when no event is raised. One call
 * template serves both processor kinds, with the backend payload, processor key and class name
 * filled in per call.
 */
package com.wellato.objectserviceutils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import host.TestHost;
import org.junit.jupiter.api.Test;

class AuditEventsTest {

	/**
	 * Placeholders are the backend response, the processor key and the class name under
	 * com.wellato.objectserviceutils.
	 */
	private static final String CALL = "{'service':'AccountsService','object':'Accounts','operation':'getAccounts',"
			+ "'request':{'accountID':'A1'},'backend':%s,'%s':'com.wellato.objectserviceutils.%s'}";

	@Test
	void postProcessorRaisesTheAuditEventWithItsStatus() throws Exception {
		TestHost host = new TestHost("{'ENABLE_EVENTS':'true'}", "{'customer_id':'C1'}");
		host.call(String.format(CALL, "{'balance':'10'}", "postProcessor", "ObjectBasePostProcessor"));
		JsonObject event = host.events().get(0);
		// Event type, subtype and producer come from the call's object, operation and service.
		assertEquals("Accounts", event.get("eventType").getAsString());
		assertEquals("getAccounts", event.get("eventSubType").getAsString());
		assertEquals("AccountsService", event.get("producer").getAsString());
		assertEquals("C1", event.get("customerId").getAsString());
		assertEquals(TestHost.json("{'accountID':'A1'}"), event.get("request"));
		assertEquals(TestHost.json("{'balance':'10'}"), event.get("response"));
		assertEquals("SID_EVENT_SUCCESS", event.get("StatusID").getAsString());

		// A backend response carrying dbpErrCode gives the failure status.
		host.call(String.format(CALL, "{'dbpErrCode':'500'}", "postProcessor", "ObjectBasePostProcessor"));
		assertEquals("SID_EVENT_FAILURE", host.events().get(1).get("StatusID").getAsString());
	}

	@Test
	void noEventWhenEventsAreDisabledOrNoCustomerIsInSession() throws Exception {
		// Events switched off, the ENABLE_EVENTS entry missing, or no customer_id in the user
		// attributes each suppress the event, while the response still passes through unchanged.
		for (TestHost host : new TestHost[] { new TestHost("{'ENABLE_EVENTS':'false'}", "{'customer_id':'C1'}"),
				new TestHost("{}", "{'customer_id':'C1'}"), new TestHost("{'ENABLE_EVENTS':'true'}", "{}") }) {
			JsonObject result = host.call(String.format(CALL, "{'balance':'10'}", "postProcessor", "ObjectBasePostProcessor"));
			assertEquals(TestHost.json("{'balance':'10'}"), result.get("response"));
			assertTrue(host.events().isEmpty());
		}
	}

	@Test
	void preProcessorRaisesTheEventThenRunsTheService() throws Exception {
		TestHost host = new TestHost("{'ENABLE_EVENTS':'true'}", "{'customer_id':'C1'}");
		JsonObject result = host.call(String.format(CALL, "{'balance':'10'}", "preProcessor", "ObjectBasePreProcessor"));
		assertTrue(result.get("chainExecuted").getAsBoolean());
		assertEquals(TestHost.json("{'balance':'10'}"), result.get("response"));
		// The pre-processor raises its event before the backend runs, so the event holds an empty
		// response while the call's result still carries the backend's balance.
		assertEquals(TestHost.json("{}"), host.events().get(0).get("response"));
		assertEquals("getAccounts", host.events().get(0).get("eventSubType").getAsString());
	}

	@Test
	void failingTaskStopsThePreProcessorChain() throws Exception {
		TestHost host = new TestHost("{'ENABLE_EVENTS':'true'}", "{'customer_id':'C1'}");
		// GetAccountPreProcessor refuses A1 because no login saved it, so the chain stops and the
		// post-processor's audit event is never raised.
		JsonObject result = host.call("{'object':'Accounts','operation':'getAccount','request':{'accountID':'A1'},"
				+ "'preProcessor':'com.wellato.accounts.preprocessors.GetAccountPreProcessor',"
				+ "'postProcessor':'com.wellato.objectserviceutils.ObjectBasePostProcessor','backend':{'accountID':'A1'}}");
		assertFalse(result.get("chainExecuted").getAsBoolean());
		assertEquals("10403", result.getAsJsonObject("response").get("dbpErrCode").getAsString());
		assertTrue(host.events().isEmpty());
	}
}
