package com.wellato.postprocessors;

/**
 * Keeps in the response only the transactions whose transactionType is the request's
 * searchTransactionType; none requested keeps all.
 */
public class SearchTransactionTypeObjectServicePostProcessor extends GetAccountTransactionByTypeObjectServicePostProcessor {

	public SearchTransactionTypeObjectServicePostProcessor() {
		super("searchTransactionType");
	}
}
