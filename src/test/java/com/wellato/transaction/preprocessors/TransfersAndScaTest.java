/*
 * Tests the secure access code flow around transfers and bulk payment review. When a code is
 * needed the pre-processor stops the chain and answers with mfaType and a serviceKey, raising an
 * MFA event whose customParams hold a six-digit otp and the same serviceKey. Verifying that otp
 * through VerifyDbxUserPostProcessor lets one later request carrying the serviceKey run.
 * IS_SCA_ENABLED flips the cases: transfers ask for the code only when it is false, bulk payment
 * review only when it is true.
 */
package com.wellato.transaction.preprocessors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import host.TestHost;
import java.time.Duration;
import java.time.Instant;
import java.util.List;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

class TransfersAndScaTest {

	/**
	 * The placeholder adds an optional serviceKey member inside MFAAttributes next to serviceName.
	 */
	private static final String OWN = "{'transactionType':'InternalTransfer','isScheduled':'0','frequencyType':'Once',"
			+ "'MFAAttributes':{'serviceName':'TRANSFER_BETWEEN_OWN_ACCOUNT'%s}}";

	private static TestHost host(String scaEnabled, String userAttributes) {
		return new TestHost("{'ENABLE_EVENTS':'true','IS_SCA_ENABLED':'" + scaEnabled + "'}", userAttributes);
	}

	private static JsonObject call(TestHost host, String preProcessor, String request) throws Exception {
		// The backend's referenceId R1 reaches the response only when the pre-processor lets the
		// chain run.
		return host.call("{'object':'Transactions','operation':'createTransfer','request':" + request
				+ ",'backend':{'referenceId':'R1'},'preProcessor':'com.wellato.transaction.preprocessors." + preProcessor + "'}");
	}

	private static JsonObject transfer(TestHost host, String serviceKey) throws Exception {
		return call(host, "CreateTransferPreProcessor", String.format(OWN, serviceKey == null ? "" : ",'serviceKey':'" + serviceKey + "'"));
	}

	private static JsonObject verify(TestHost host, String serviceKey, String otp) throws Exception {
		return host.call("{'service':'SecurityService','object':'SecureAccessCode','operation':'verify','request':{'serviceKey':'"
				+ serviceKey + "','otp':'" + otp + "'},'postProcessor':"
				+ "'com.wellato.dbputilities.customersecurityservices.postprocessor.VerifyDbxUserPostProcessor'}");
	}

	/** Verifies the code asked for by the call that gave this result; returns its serviceKey. */
	private static String verified(TestHost host, JsonObject asked) throws Exception {
		// The key comes from the refusal and the otp from the first event, which the tests show is
		// the MFA event, so this works only on a host where that call raised the first event.
		String serviceKey = asked.getAsJsonObject("response").get("serviceKey").getAsString();
		verify(host, serviceKey, host.events().get(0).getAsJsonObject("customParams").get("otp").getAsString());
		return serviceKey;
	}

	@Test
	void transferAsksForTheCode() throws Exception {
		TestHost host = host("false", "{'customer_id':'C1'}");
		TimeZone zone = TimeZone.getDefault();
		// The transfer runs under a +05:00 default zone, restored afterwards for other tests; a
		// transactionDate written as local time would then land five hours off and fail the
		// one-minute check.
		TimeZone.setDefault(TimeZone.getTimeZone("GMT+05:00"));
		JsonObject result;
		try {
			result = transfer(host, null);
		} finally {
			TimeZone.setDefault(zone);
		}
		assertFalse(result.get("chainExecuted").getAsBoolean());
		JsonObject response = result.getAsJsonObject("response");
		assertEquals("SECURE_ACCESS_CODE", response.get("mfaType").getAsString());
		assertEquals("TRANSFER_BETWEEN_OWN_ACCOUNT", response.get("serviceName").getAsString());
		JsonObject code = host.events().get(0);
		assertEquals("MFA/SECURE_ACCESS_CODE/C1", code.get("eventType").getAsString() + "/"
				+ code.get("eventSubType").getAsString() + "/" + code.get("customerId").getAsString());
		// The otp is exactly six digits, and the event's serviceKey equals the one in the
		// response.
		assertTrue(code.getAsJsonObject("customParams").get("otp").getAsString().matches("\\d{6}"));
		assertEquals(response.get("serviceKey"), code.getAsJsonObject("customParams").get("serviceKey"));
		// Besides the MFA event the call raises a MAKE_TRANSFER event; an unscheduled, once-only
		// internal transfer gives the one-time own account subtype.
		assertEquals("MAKE_TRANSFER/ONETIME_OWN_ACCOUNT_TRANSFER_MFA", host.events().get(1).get("eventType").getAsString()
				+ "/" + host.events().get(1).get("eventSubType").getAsString());
		Instant transactionDate = Instant.parse(host.events().get(1).getAsJsonObject("customParams").get("transactionDate").getAsString());
		assertTrue(Duration.between(transactionDate, Instant.now()).abs().toMinutes() < 1);
		assertEquals(2, host.events().size());
	}

	@Test
	void verifyChecksTheCodeWithItsAuditEvent() throws Exception {
		TestHost host = host("false", "{'customer_id':'C1'}");
		String serviceKey = transfer(host, null).getAsJsonObject("response").get("serviceKey").getAsString();
		String otp = host.events().get(0).getAsJsonObject("customParams").get("otp").getAsString();
		// A wrong otp is refused with 10403 and adds a third event with the failure status; the
		// right otp returns isVerified true and a fourth, successful SecureAccessCode event.
		assertEquals("10403", verify(host, serviceKey, "wrong").getAsJsonObject("response").get("dbpErrCode").getAsString());
		assertEquals("SID_EVENT_FAILURE", host.events().get(2).get("StatusID").getAsString());
		assertEquals("true", verify(host, serviceKey, otp).getAsJsonObject("response").get("isVerified").getAsString());
		assertEquals("SecureAccessCode/SID_EVENT_SUCCESS", host.events().get(3).get("eventType").getAsString() + "/"
				+ host.events().get(3).get("StatusID").getAsString());
	}

	@Test
	void verifiedCodeLetsTheTransferRunOnce() throws Exception {
		TestHost host = host("false", "{'customer_id':'C1'}");
		String serviceKey = verified(host, transfer(host, null));
		JsonObject result = transfer(host, serviceKey);
		assertTrue(result.get("chainExecuted").getAsBoolean());
		assertEquals("R1", result.getAsJsonObject("response").get("referenceId").getAsString());
		// The same serviceKey is refused the second time, with the message built from that key.
		result = transfer(host, serviceKey);
		assertFalse(result.get("chainExecuted").getAsBoolean());
		assertEquals("Invalid serviceKey: " + serviceKey, result.getAsJsonObject("response").get("dbpErrMsg").getAsString());
	}

	@Test
	void codeRefusals() throws Exception {
		TestHost host = host("false", "{'customer_id':'C1'}");
		// A key that was never issued is refused; without customer_id the transfer is refused
		// before any code is issued, and neither host records an event.
		JsonObject unknown = transfer(host, "K1");
		assertFalse(unknown.get("chainExecuted").getAsBoolean());
		assertEquals("Invalid serviceKey: K1", unknown.getAsJsonObject("response").get("dbpErrMsg").getAsString());
		TestHost anonymous = host("false", "{}");
		JsonObject noCustomer = transfer(anonymous, null);
		assertFalse(noCustomer.get("chainExecuted").getAsBoolean());
		assertEquals("No customer in session", noCustomer.getAsJsonObject("response").get("dbpErrMsg").getAsString());
		assertTrue(host.events().isEmpty() && anonymous.events().isEmpty());
	}

	@Test
	void transferRunsWithoutACodeWhenScaIsEnabled() throws Exception {
		TestHost host = host("true", "{'customer_id':'C1'}");
		JsonObject result = transfer(host, null);
		assertTrue(result.get("chainExecuted").getAsBoolean());
		assertEquals("R1", result.getAsJsonObject("response").get("referenceId").getAsString());
		// With SCA enabled the transfer runs without a code and raises no event at all, not even
		// MAKE_TRANSFER.
		assertTrue(host.events().isEmpty());
	}

	@Test
	void bulkPaymentReviewAsksForTheCodeOnlyWhenScaIsEnabled() throws Exception {
		String request = "{'MFAAttributes':{'serviceName':'BULK_PAYMENT'%s}}";
		// With SCA disabled bulk payment review passes straight through; the same request under
		// SCA enabled asks for the code.
		assertTrue(call(host("false", "{'customer_id':'C1'}"), "reviewBulkPaymentRecordPreProcessor",
				String.format(request, "")).get("chainExecuted").getAsBoolean());
		TestHost host = host("true", "{'customer_id':'C1'}");
		JsonObject asked = call(host, "reviewBulkPaymentRecordPreProcessor", String.format(request, ""));
		assertFalse(asked.get("chainExecuted").getAsBoolean());
		assertEquals("SECURE_ACCESS_CODE", asked.getAsJsonObject("response").get("mfaType").getAsString());
		String serviceKey = verified(host, asked);
		assertTrue(call(host, "reviewBulkPaymentRecordPreProcessor", String.format(request, ",'serviceKey':'" + serviceKey + "'"))
				.get("chainExecuted").getAsBoolean());
	}

	@Test
	void transferEventSubTypesByTransactionType() throws Exception {
		TestHost host = host("false", "{'customer_id':'C1'}");
		// The filter keeps MAKE_TRANSFER events in order: scheduled internal gives the scheduled
		// own account subtype, monthly external the recurring other bank one, BillPay with payeeId
		// the registered bill payment one, unscheduled P2P the one-time non-registered one,
		// domestic Wire the non-registered domestic wire one, and Deposit the last, while the list
		// expects none for Loan.
		for (String request : new String[] {
				"{'transactionType':'InternalTransfer','isScheduled':'1','frequencyType':'Once','MFAAttributes':{'serviceName':'TRANSFER_BETWEEN_OWN_ACCOUNT'}}",
				"{'transactionType':'ExternalTransfer','isScheduled':'1','frequencyType':'Monthly','MFAAttributes':{'serviceName':'INTER_BANK_ACCOUNT_FUND_TRANSFER'}}",
				"{'transactionType':'BillPay','payeeId':'P1'}",
				"{'transactionType':'P2P','isScheduled':'0','frequencyType':'Once'}",
				"{'transactionType':'Wire','wireAccountType':'Domestic'}",
				"{'transactionType':'Deposit'}",
				"{'transactionType':'Loan'}" }) {
			call(host, "CreateTransferPreProcessor", request);
		}
		assertEquals(List.of("SCHEDULED_OWN_ACCOUNT_TRANSFER_MFA", "RECURRING_OTHER_BANK_TRANSFER_MFA",
				"REGISTERED_BILL_PAYMENT_MFA", "ONETIME_NON_REGISTERED_P2P_TRANSFER_MFA", "NON_REG_DOM_WIRE_TRANSFER_MFA",
				"RDC_TRANSFER_MFA"), host.events().stream().filter(e -> e.get("eventType").getAsString().equals("MAKE_TRANSFER"))
						.map(e -> e.get("eventSubType").getAsString()).toList());
	}
}
