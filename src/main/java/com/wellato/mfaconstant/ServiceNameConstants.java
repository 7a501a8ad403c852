/*
 * Holds string constants: SERVICE_NAME is the key text "serviceName", and the rest are
 * service-name values for transfers, bill pay, P2P and deposit.
 */
package com.wellato.mfaconstant;

public class ServiceNameConstants {

	public static final String SERVICE_NAME = "serviceName";
	
	public static final String INTRA_BANK_TRANSFER = "INTRA_BANK_FUND_TRANSFER_CREATE";
	public static final String OWN_ACCOUNT_TRANSFER = "TRANSFER_BETWEEN_OWN_ACCOUNT_CREATE";
	public static final String INTER_BANK_ACCOUNT_TRANSFER = "INTER_BANK_ACCOUNT_FUND_TRANSFER_CREATE";
	public static final String INTERNATIONAL_BANK_TRANSFER = "INTERNATIONAL_ACCOUNT_FUND_TRANSFER_CREATE";
	public static final String DOMESTIC_WIRE_TRANSFER = "DOMESTIC_WIRE_TRANSFER_CREATE";
	public static final String INTERNATIONAL_WIRE_TRANSFER = "INTERNATIONAL_WIRE_TRANSFER_CREATE";
	public static final String BILL_PAY = "BILL_PAY_CREATE";
	public static final String PAY_PERSON_TRANSFER = "P2P_CREATE";
	/**
	 * Unlike the other values, this one has no _CREATE suffix and is mixed case, so comparisons
	 * must use "Deposit" exactly.
	 */
	public static final String RDC = "Deposit";
	/**
	 * The private constructor prevents instantiation, so the fields are reached only statically.
	 */
	private ServiceNameConstants() {
	}

}
