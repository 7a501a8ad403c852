package com.wellato.postprocessors;

/**
 * Constants shared by the processors that raise audit events: the event status values.
 */
public interface ObjectServicesConstants {

	String SID_EVENT_SUCCESS = "SID_EVENT_SUCCESS";
	String SID_EVENT_FAILURE = "SID_EVENT_FAILURE";
}
