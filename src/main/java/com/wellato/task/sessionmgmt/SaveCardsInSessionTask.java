package com.wellato.task.sessionmgmt;

import com.wellato.task.datavalidation.ValidationHelper;

/**
 * Saves the cards of the response in the customer's session, by cardId.
 */
public class SaveCardsInSessionTask extends SaveRecordsInSessionTask {

	public SaveCardsInSessionTask() {
		super("Cards", "cardId", ValidationHelper.CARDS);
	}
}
