/*
 * Holds the customer session URL key and the authorization header name; it cannot be instantiated.
 */
package com.wellato.utilities;

public class URLConstants {

	private URLConstants() {}
	
	public static final String CUSTOMER_SESSION_URL = "DBP_CUSTOMER_SESSION_URL";
	public static final String X_KONY_AUTHORIZATION = "X-Kony-Authorization";
	
}
