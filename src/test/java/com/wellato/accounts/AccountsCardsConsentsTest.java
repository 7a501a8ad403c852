/*
 * Drives account, card and consent processors through a TestHost with events enabled and customer
 * C1 in its user attributes, then checks the responses, the records saved in session and the
 * refusals. Listing post-processors fill session keys such as C1_ACCOUNTS from a backend response.
 * Later pre-processor calls in the same test pass only for ids saved there, so the login or
 * listing call must run first.
 */
package com.wellato.accounts;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;

import host.TestHost;
import java.util.Set;
import org.junit.jupiter.api.Test;

class AccountsCardsConsentsTest {

	/**
	 * Filled by call: the first placeholder is the key preProcessor or postProcessor, the second
	 * the class name under com.wellato, then the request and backend JSON.
	 */
	private static final String CALL = "{'service':'DbxService','object':'Accounts','operation':'get',"
			+ "'%s':'com.wellato.%s','request':%s,'backend':%s}";

	/**
	 * JUnit 5 makes a new test instance for each test method by default, so each test gets its own
	 * host, and session and events do not carry over between tests.
	 */
	private final TestHost host = new TestHost("{'ENABLE_EVENTS':'true'}", "{'customer_id':'C1'}");

	private JsonObject call(String kind, String processor, String request, String backend) throws Exception {
		return host.call(String.format(CALL, kind, processor, request, backend));
	}

	private JsonObject login() throws Exception {
		// The backend marks A2 CLOSED and gives A3 no status; the login test shows only A2 is
		// dropped, so later checks treat A1 and A3 as the customer's accounts.
		return call("postProcessor", "accounts.postprocessors.AccountLoginPostProcessor", "{}", "{'Accounts':["
				+ "{'accountID':'A1','status':'ACTIVE'},{'accountID':'A2','status':'CLOSED'},{'accountID':'A3'}]}");
	}

	/**
	 * A refusal stops the chain and the whole response becomes exactly code 10403 with the
	 * message, the shape HelperMethods.refuse builds.
	 */
	private void assertRefused(JsonObject result, String message) {
		assertFalse(result.get("chainExecuted").getAsBoolean());
		assertEquals(TestHost.json("{'dbpErrCode':'10403','dbpErrMsg':'" + message + "'}"), result.get("response"));
	}

	@Test
	void loginDropsClosedAccountsFromTheResponseAndTheSession() throws Exception {
		assertEquals(TestHost.json("{'Accounts':[{'accountID':'A1','status':'ACTIVE'},{'accountID':'A3'}]}"),
				login().get("response"));
		// The session key is the customer id, an underscore and the record key, so C1's accounts
		// sit under C1_ACCOUNTS, indexed by accountID.
		assertEquals(Set.of("A1", "A3"), host.session().getAsJsonObject("C1_ACCOUNTS").keySet());
	}

	@Test
	void accountWithoutNickNameGetsItsAccountName() throws Exception {
		JsonObject result = call("postProcessor", "accounts.postprocessors.AddNicknamePostProcessor", "{}",
				"{'Accounts':[{'accountName':'Main'},{'accountName':'Bills','nickName':'Home'}]}");
		assertEquals(TestHost.json("{'Accounts':[{'accountName':'Main','nickName':'Main'},"
				+ "{'accountName':'Bills','nickName':'Home'}]}"), result.get("response"));
	}

	@Test
	void getAccountPassesOnlyAnAccountInSession() throws Exception {
		login();
		String pre = "accounts.preprocessors.GetAccountPreProcessor";
		assertTrue(call("preProcessor", pre, "{'accountID':'A1'}", "{}").get("chainExecuted").getAsBoolean());
		// The message is "Invalid ", the field name, a colon, a space and the id as sent, so a
		// closed id, an unknown id and an empty id each get their own text; the empty case ends
		// after the space.
		assertRefused(call("preProcessor", pre, "{'accountID':'A2'}", "{}"), "Invalid accountID: A2");
		assertRefused(call("preProcessor", pre, "{'accountID':'X9'}", "{}"), "Invalid accountID: X9");
		assertRefused(call("preProcessor", pre, "{'accountID':''}", "{}"), "Invalid accountID: ");
	}

	@Test
	void updateAccountsChecksEachId() throws Exception {
		login();
		String pre = "accounts.preprocessors.UpdateAccountsPreProcessor";
		// accountID carries a comma-separated list and every id must be in session; the refusal
		// names only the id that failed, X9, not the whole value.
		assertTrue(call("preProcessor", pre, "{'accountID':'A1,A3'}", "{}").get("chainExecuted").getAsBoolean());
		assertRefused(call("preProcessor", pre, "{'accountID':'A1,X9'}", "{}"), "Invalid accountID: X9");
	}

	@Test
	void getCardsShowsCreditCardsAndSavesAll() throws Exception {
		JsonObject result = call("postProcessor", "cards.postprocessors.GetCardsPostProcessor", "{}",
				"{'Cards':[{'cardId':'C1','cardType':'Credit'},{'cardId':'C2','cardType':'Debit'}]}");
		// The response keeps only the Credit card while the session holds both, C1 and C2, under
		// C1_CARDS; card id C1 is unrelated to customer C1.
		assertEquals(TestHost.json("{'Cards':[{'cardId':'C1','cardType':'Credit'}]}"), result.get("response"));
		assertEquals(Set.of("C1", "C2"), host.session().getAsJsonObject("C1_CARDS").keySet());
	}

	@Test
	void applyForCreditCardNeedsAnAccountInSession() throws Exception {
		login();
		String pre = "cards.preprocessors.ApplyForCreditCardPreprocessor";
		assertTrue(call("preProcessor", pre, "{'accountID':'A3'}", "{}").get("chainExecuted").getAsBoolean());
		assertRefused(call("preProcessor", pre, "{'accountID':'A2'}", "{}"), "Invalid accountID: A2");
	}

	@Test
	void cdpConsentMustHaveBeenShown() throws Exception {
		// There is no login here: the consent listing itself saves K1 for the customer, and the
		// pre-processor then checks against it.
		call("postProcessor", "consent.postprocessors.GetCDPConsentsPostProcessor", "{}", "{'consents':[{'arrangementId':'K1'}]}");
		String pre = "consent.preprocessors.getCDPConsentPreProcessor";
		assertTrue(call("preProcessor", pre, "{'arrangementId':'K1'}", "{}").get("chainExecuted").getAsBoolean());
		assertRefused(call("preProcessor", pre, "{'arrangementId':'K2'}", "{}"), "Invalid arrangementId: K2");
	}

	@Test
	void psdConsentsAreSavedAuditedAndKeptApartFromCdp() throws Exception {
		call("postProcessor", "consent.postprocessors.GetCDPConsentsPostProcessor", "{}", "{'consents':[{'arrangementId':'K1'}]}");
		call("postProcessor", "consent.postprocessors.GetPSDConsentsPostProcessor", "{}", "{'consents':[{'arrangementId':'P1'}]}");
		assertEquals(Set.of("P1"), host.session().getAsJsonObject("C1_PSD_CONSENTS").keySet());
		assertEquals(1, host.events().size());
		assertEquals(TestHost.json("{'consents':[{'arrangementId':'P1'}]}"), host.events().get(0).get("response"));
		String pre = "consent.preprocessors.getPSDConsentPreProcessor";
		assertTrue(call("preProcessor", pre, "{'arrangementId':'P1'}", "{}").get("chainExecuted").getAsBoolean());
		// K1 was saved by the CDP listing, yet the PSD pre-processor refuses it, so the two
		// consent kinds use separate session keys; of the two listings only the PSD one raised an
		// audit event.
		assertRefused(call("preProcessor", pre, "{'arrangementId':'K1'}", "{}"), "Invalid arrangementId: K1");
	}
}
