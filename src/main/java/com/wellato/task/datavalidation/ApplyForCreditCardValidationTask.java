package com.wellato.task.datavalidation;

/**
 * Refuses a credit card application whose accountID is not one of the customer's accounts in session.
 */
public class ApplyForCreditCardValidationTask extends AccountValidationTask {
}
