/*
 * Holds only public string constants and a private constructor. It has no methods or state, so it
 * serves purely as a shared set of named keys.
 */
package com.wellato.task.datavalidation;

public class ValidationHelper {
	
	/**
	 * Each constant's value is the same text as its name; for example, SAVINGS_POTS is
	 * "SAVINGS_POTS". Because these are plain Strings rather than an enum, a mistyped literal used
	 * elsewhere in place of a constant is not caught by the compiler.
	 */
	public static final String TRANSACTIONS = "TRANSACTIONS";
	public static final String PAY_PERSON ="PAY_PERSON";
	public static final String CARDS ="CARDS";
	public static final String BILLS ="BILLS"; 
	public static final String ACCOUNTS = "ACCOUNTS";
	public static final String CDP_CONSENTS = "CDP_CONSENTS";
	public static final String PSD_CONSENTS = "PSD_CONSENTS";
	public static final String DOMESTIC_ACCOUNTS = "DOMESTIC_ACCOUNTS";
	public static final String EXTERNAL_ACCOUNTS = "EXTERNAL_ACCOUNTS";
	public static final String INTERNATIONAL_ACCOUNTS = "INTERNATIONAL_ACCOUNTS";
	public static final String OTHER_BANK_ACCOUNTS = "OTHER_BANK_ACCOUNTS";
	public static final String SAME_BANK_ACCOUNTS = "SAME_BANK_ACCOUNTS";
	public static final String SAVINGS_POTS = "SAVINGS_POTS";
	public static final String POSTED_TRANSACTIONS = "POSTED_TRANSACTIONS";
	public static final String SCHEDULED_TRANSACTIONS = "SCHEDULED_TRANSACTIONS";
	public static final String CARD_TRANSACTIONS = "CARD_TRANSACTIONS";
	public static final String DIRECT_DEBITS = "DIRECT_DEBITS";
	public static final String MFA_REQUESTS = "MFA_REQUESTS";
	
	//Private constructor to avoid instantiation
	private ValidationHelper(){	}

}
