package com.wellato.task.datavalidation;

/**
 * Holds only static string constants, each spelling its own field name.
 */
public class ValidationHelper {
	
	public static final String TRANSACTIONS = "TRANSACTIONS";
	public static final String PAY_PERSON ="PAY_PERSON";
	public static final String CARDS ="CARDS";
	public static final String BILLS ="BILLS"; 
	
	//Private constructor to avoid instantiation
	private ValidationHelper(){	}

}
