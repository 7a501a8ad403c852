// Stand-in for the middleware server's operation data interface (the server's own API cannot be had).
package com.konylabs.middleware.api;

/**
 * Names the service, object and operation of the current call.
 */
public interface OperationData {

	String getServiceId();

	String getObjectId();

	String getOperationId();
}
