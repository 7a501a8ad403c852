/*
 * Holds shared string keys for funding account, savings pot, balance, status and amount fields,
 * credit/debit flags and error-code and error-message fields. It also names card operations.
 * Referring to fields through these constants keeps the spelling the same across callers.
 */
package com.wellato.utilities;

public class Constants {
	
	public static final String FUNDINGACCOUNTID= "fundingAccountId";
	public static final String SAVINGSPOTID = "savingsPotId";
	public static final String AVAILABLEBALANCE = "availableBalance";
	/**
	 * This constant has the same value as AVAILABLEBALANCE, so both read and write the same field.
	 */
	public static final String ACCOUNTBALANCE = "availableBalance";
	public static final String STATUS = "status";
	public static final String ACTIVE = "ACTIVE";
	public static final String CLOSED = "CLOSED";
	public static final String AMOUNT = "amount";
	/**
	 * CREDIT and DEBIT below are capitalised words, while ACTIVE and CLOSED are all upper case;
	 * comparisons must match that exact case.
	 */
	public static final String ISCREDITDEBIT = "isCreditDebit";
	public static final String CREDIT = "Credit";
	public static final String DEBIT = "Debit";
	public static final String DBPERRORCODE = "dbpErrCode";
	public static final String DBPERRORMSG = "dbpErrMsg";
	public static final String ISBUSINESSACCOUNT ="isBusinessAccount";
	public static final String FUNDINGACCOUNTHOLDINGSID = "fundingAccountHoldingsId";
	public static final String POTTYPE = "potType";
	
	//Card Operations
	public static final String ManageCreditCard = "ManageCreditCard";
	/**
	 * Each card operation value equals its constant name, case included.
	 */
	public static final String ManageDebitCard = "ManageDebitCard";
	public static final String DomesticUsageLimits = "DomesticUsageLimits";
	public static final String DailyCashLimit = "DailyCashLimit";
	public static final String DailyPurchaseLimit = "DailyPurchaseLimit";
	public static final String ActivateCreditCard = "ActivateCreditCard";
	public static final String ReplaceCard = "ReplaceCard";
	public static final String ReportLost = "ReportLost";
	public static final String CancelCreditCard = "CancelCreditCard";
	public static final String UnlockCard = "UnlockCard";
	public static final String LockCard = "LockCard";
	public static final String ChangePIN = "ChangePIN";
	public static final String ActivateDebitCard = "ActivateDebitCard";
	public static final String ApplyDebitCard = "ApplyDebitCard";
	
}
