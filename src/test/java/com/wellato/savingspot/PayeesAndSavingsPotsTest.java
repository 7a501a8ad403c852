/*
 * Tests payee listings and savings pot processors on a session prepared by a login before each
 * test, which keeps A1 and A3 and drops the closed A2. Payee post-processors save the backend's
 * ExternalAccounts by accountNumber under their own keys. Savings pot pre-processors need a
 * funding account from that login, and the post-processors keep the pots in C1_SAVINGS_POTS,
 * updating them from each create, balance and close request.
 */
package com.wellato.savingspot;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import host.TestHost;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class PayeesAndSavingsPotsTest {

	/**
	 * Placeholders are the operation, request, backend response and the processor name in front of
	 * PostProcessor.
	 */
	private static final String POT_CALL = "{'object':'SavingsPot','operation':'%s','request':%s,'backend':%s,"
			+ "'postProcessor':'com.wellato.savingspot.postprocessors.%sPostProcessor'}";

	private TestHost host;

	@BeforeEach
	void logIn() throws Exception {
		// The login backend leaves A2 CLOSED, so funding account checks can match only A1 and A3.
		host = new TestHost("{'ENABLE_EVENTS':'true'}", "{'customer_id':'C1'}");
		host.call("{'object':'Accounts','operation':'login','postProcessor':'com.wellato.accounts.postprocessors.AccountLoginPostProcessor',"
				+ "'backend':{'Accounts':[{'accountID':'A1'},{'accountID':'A2','status':'CLOSED'},{'accountID':'A3'}]}}");
	}

	@Test
	void payeesAreSavedUnderTheirOwnKeysUnlessTheBackendFails() throws Exception {
		// Each pair names a payee post-processor and the session key it must fill; all of them
		// read the same ExternalAccounts array.
		String[][] jobs = { { "DomesticBankAccounts", "DOMESTIC_ACCOUNTS" }, { "InternationalBankAccounts", "INTERNATIONAL_ACCOUNTS" },
				{ "OtherBankAccounts", "OTHER_BANK_ACCOUNTS" }, { "SameBankAccounts", "SAME_BANK_ACCOUNTS" },
				{ "ExternalAccounts", "EXTERNAL_ACCOUNTS" } };
		for (String[] job : jobs) {
			String call = "{'service':'Payees','object':'ExternalAccounts','operation':'get','backend':%s,"
					+ "'postProcessor':'com.wellato.extaccounts.postprocessors." + job[0] + "PostProcessor'}";
			// A backend error code leaves the key unwritten although the array is present, as
			// saveResponseRecordsInSession returns early on dbpErrCode.
			host.call(String.format(call, "{'dbpErrCode':'500','ExternalAccounts':[{'accountNumber':'N0'}]}"));
			assertFalse(host.session().has("C1_" + job[1]));
			host.call(String.format(call, "{'ExternalAccounts':[{'accountNumber':'N1'},{'accountNumber':'N2'}]}"));
			// Each successful call saves both payees keyed by accountNumber, the failed call
			// before it having written nothing.
			assertEquals(TestHost.json("{'N1':{'accountNumber':'N1'},'N2':{'accountNumber':'N2'}}"), host.session().get("C1_" + job[1]));
		}
		// Across the login and the ten payee calls only two events are recorded, and the second
		// carries the success status.
		assertEquals(2, host.events().size());
		assertEquals("SID_EVENT_SUCCESS", host.events().get(1).get("StatusID").getAsString());
	}

	@Test
	void savingsPotRequestsNeedAFundingAccountTheCustomerWasShown() throws Exception {
		for (String pre : new String[] { "getAllSavingsPot", "createSavingsPot" }) {
			String call = "{'object':'SavingsPot','request':%s,'backend':{},'preProcessor':'com.wellato.savingspot.preprocessors."
					+ pre + "PreProcessor'}";
			assertTrue(host.call(String.format(call, "{'fundingAccountId':'A1'}")).get("chainExecuted").getAsBoolean());
			// A2 was dropped at login and an empty request has no fundingAccountId, so both are
			// refused with 10403 for either pre-processor.
			for (String request : new String[] { "{'fundingAccountId':'A2'}", "{}" }) {
				JsonObject result = host.call(String.format(call, request));
				assertFalse(result.get("chainExecuted").getAsBoolean());
				assertEquals("10403", result.getAsJsonObject("response").get("dbpErrCode").getAsString());
			}
		}
	}

	@Test
	void allSavingsPotsAreSaved() throws Exception {
		host.call(String.format(POT_CALL, "getAll", "{'fundingAccountId':'A1'}",
				"{'savingsPot':[{'savingsPotId':'P1','status':'ACTIVE'}]}", "getAllSavingsPot"));
		assertEquals(TestHost.json("{'P1':{'savingsPotId':'P1','status':'ACTIVE'}}"), host.session().get("C1_SAVINGS_POTS"));
	}

	@Test
	void createdSavingsPotIsActiveWithNoBalance() throws Exception {
		createP9();
		// The saved pot combines the request's funding account and type with the backend's id, a
		// zero balance and ACTIVE status.
		assertEquals(TestHost.json("{'savingsPotId':'P9','fundingAccountId':'A1','potType':'Goal','availableBalance':'0','status':'ACTIVE'}"),
				pot("P9"));
	}

	@Test
	void balanceIsCreditedAndDebitedUnlessTheBackendFails() throws Exception {
		createP9();
		host.call(String.format(POT_CALL, "update", "{'savingsPotId':'P9','amount':'50.25','isCreditDebit':'Credit'}", "{}", "updateSavingsPotBalance"));
		host.call(String.format(POT_CALL, "update", "{'savingsPotId':'P9','amount':'20','isCreditDebit':'Debit'}", "{}", "updateSavingsPotBalance"));
		host.call(String.format(POT_CALL, "update", "{'savingsPotId':'P9','amount':'5','isCreditDebit':'Debit'}",
				"{'dbpErrCode':'500'}", "updateSavingsPotBalance"));
		// Worked: 0 + 50.25 - 20 = 30.25; the debit of 5 came back with dbpErrCode and is not
		// applied, otherwise the balance would be 25.25.
		assertEquals("30.25", pot("P9").get("availableBalance").getAsString());
	}

	@Test
	void closedSavingsPotIsMarkedClosed() throws Exception {
		createP9();
		host.call(String.format(POT_CALL, "close", "{'savingsPotId':'P9'}", "{}", "closeSavingsPot"));
		// Closing keeps the pot in session and only changes its status.
		assertEquals("CLOSED", pot("P9").get("status").getAsString());
	}

	private void createP9() throws Exception {
		host.call(String.format(POT_CALL, "create", "{'fundingAccountId':'A1','potType':'Goal'}", "{'savingsPotId':'P9'}", "createSavingsPot"));
	}

	private JsonObject pot(String id) {
		return host.session().getAsJsonObject("C1_SAVINGS_POTS").getAsJsonObject(id);
	}
}
