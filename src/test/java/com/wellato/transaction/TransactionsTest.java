/*
 * Every test sends the same two-transaction backend response through one post-processor and reads
 * the response, a session key and the events. Hosts differ only in the permissions string of the
 * user attributes: VIEW_TRANSACTIONS is the default, and VIEW_ACCOUNTS or an empty string stands
 * for lacking it. Saved ids are read back as a printed key set, so their order matters.
 */
package com.wellato.transaction;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import host.TestHost;
import org.junit.jupiter.api.Test;

/**
 * Transactions and direct debits: the permission check, the records saved in session, the type
 * filters and the audit events.
 */
class TransactionsTest {

	private static final String TRANSACTIONS = "{'Transactions':[{'transactionId':'T1','transactionType':'Deposit'},"
			+ "{'transactionId':'T2','transactionType':'Withdrawal'}]}";

	/**
	 * The prefix ends inside the postProcessor value, so callers append the class name and close
	 * the quote.
	 */
	private static final String CALL = "{'service':'TransactionObjects','operation':'get',"
			+ "'postProcessor':'com.wellato.transaction.postprocessors.";

	private final TestHost host = host("VIEW_TRANSACTIONS");

	private static TestHost host(String permissions) {
		return new TestHost("{'ENABLE_EVENTS':'true'}", "{'customer_id':'C1','permissions':'" + permissions + "'}");
	}

	/** Runs the processor on the backend's transactions and gives the response. */
	private static JsonObject call(TestHost host, String processor, String request) throws Exception {
		// Completes CALL with the processor, then the object, the request and the fixed
		// TRANSACTIONS backend.
		return host.call(CALL + processor + "','object':'Transactions','request':" + request + ",'backend':" + TRANSACTIONS + "}")
				.getAsJsonObject("response");
	}

	private String saved(String key) {
		// Gson keeps members in insertion order, so the key set prints as "[T1, T2]".
		return host.session().getAsJsonObject("C1_" + key).keySet().toString();
	}

	@Test
	void getTransactionsSavesAndAuditsOnlyWithPermission() throws Exception {
		assertEquals(TestHost.json(TRANSACTIONS), call(host, "GetTransactionsPostProcessor", "{}"));
		assertEquals("[T1, T2]", saved("TRANSACTIONS"));
		assertEquals("Transactions", host.events().get(0).get("eventType").getAsString());

		TestHost refused = host("VIEW_ACCOUNTS");
		// Without VIEW_TRANSACTIONS the response is replaced by just the two error members, and
		// nothing is saved or audited.
		assertEquals("[dbpErrCode, dbpErrMsg]", call(refused, "GetTransactionsPostProcessor", "{}").keySet().toString());
		assertEquals(0, refused.session().size());
		assertTrue(refused.events().isEmpty());
	}

	@Test
	void getPostedTransactionsSaves() throws Exception {
		call(host, "GetPostedTransactionsPostProcessor", "{}");
		assertEquals("[T1, T2]", saved("POSTED_TRANSACTIONS"));
	}

	@Test
	void getScheduledTransactionsSavesAndAudits() throws Exception {
		call(host, "GetScheduledTransactionsPostProcessor", "{}");
		assertEquals("[T1, T2]", saved("SCHEDULED_TRANSACTIONS"));
		assertEquals(1, host.events().size());
	}

	@Test
	void getAccountTransactionsByTypeKeepsTheTypeAndSavesAll() throws Exception {
		// The type filter drops T2 from the response while both are saved; with no type every
		// record stays, as keepResponseRecords keeps all for an empty value.
		assertEquals("[{\"transactionId\":\"T1\",\"transactionType\":\"Deposit\"}]",
				call(host, "GetAccountTransactionsByTypePostProcessor", "{'transactionType':'Deposit'}").get("Transactions").toString());
		assertEquals("[T1, T2]", saved("TRANSACTIONS"));
		assertEquals(2, call(host, "GetAccountTransactionsByTypePostProcessor", "{}").getAsJsonArray("Transactions").size());
	}

	@Test
	void searchTransactionsKeepsTheSearchedTypeAndSavesAll() throws Exception {
		// Here the filter value comes from searchTransactionType instead of transactionType.
		assertEquals("[{\"transactionId\":\"T2\",\"transactionType\":\"Withdrawal\"}]",
				call(host, "SearchTransactionsPostProcessor", "{'searchTransactionType':'Withdrawal'}").get("Transactions").toString());
		assertEquals("[T1, T2]", saved("TRANSACTIONS"));
	}

	@Test
	void getAllTransactionsForAdminChecksPermissionOnly() throws Exception {
		assertEquals(TestHost.json(TRANSACTIONS), call(host, "GetAllTransactionsForAdminPostProcessor", "{}"));
		assertTrue(call(host("VIEW_ACCOUNTS"), "GetAllTransactionsForAdminPostProcessor", "{}").has("dbpErrCode"));
		// The admin processor checks permission but saves nothing, so the session stays empty.
		assertEquals(0, host.session().size());
	}

	@Test
	void getCardTransactionsSavesWithoutPermission() throws Exception {
		TestHost noPermission = host("");
		call(noPermission, "GetCardTransactionsPostProcessor", "{}");
		// Card transactions are saved even with an empty permission string.
		assertEquals("[T1, T2]", noPermission.session().getAsJsonObject("C1_CARD_TRANSACTIONS").keySet().toString());
	}

	@Test
	void getDirectDebitsSavesAndAudits() throws Exception {
		// Direct debits use their own object and array name and send no request member.
		host.call(CALL + "GetDirectDebitsPostProcessor','object':'DirectDebits',"
				+ "'backend':{'DirectDebits':[{'directDebitId':'D1'},{'directDebitId':'D2'}]}}");
		assertEquals("[D1, D2]", saved("DIRECT_DEBITS"));
		assertEquals("DirectDebits", host.events().get(0).get("eventType").getAsString());
	}
}
