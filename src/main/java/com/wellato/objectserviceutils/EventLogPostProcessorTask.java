/*
 * Sends an event for a finished request when the ENABLE_EVENTS setting allows it. The task reads
 * the request and response payloads as JSON and has EventLogUtils build an event record from them.
 * It then copies the event fields into local values, falling back to defaults, and passes them to
 * EventsDispatcher. The task returns true on every path, so it never signals failure to the task
 * manager.
 */
package com.wellato.objectserviceutils;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.google.gson.JsonObject;
import com.wellato.dbputilities.util.EnvironmentConfigurationsHandler;
import com.wellato.postprocessors.ObjectServicesConstants;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;

import org.apache.log4j.Logger;

public class EventLogPostProcessorTask implements ObjectProcessorTask,ObjectServicesConstants {

	private static final Logger LOG = Logger.getLogger(EventLogPostProcessorTask.class);

	public boolean process(FabricRequestManager fabricRequestManager,FabricResponseManager fabricResponseManager) throws Exception {
		
		String enableEvents = EnvironmentConfigurationsHandler.getValue("ENABLE_EVENTS", fabricRequestManager);
		// Only a missing value or "false" in any letter case turns events off; any other value,
		// such as "TRUE" or "yes", lets dispatch go ahead.
		if(enableEvents==null || enableEvents.equalsIgnoreCase("false")){
			LOG.error("Events not enabled globally");
			return true;
		}
		try {
			EventLogUtils eventLogUtils = new EventLogUtils();
			// Both payloads are cast to JsonObject; a cast failure is caught below and only
			// logged.
			JsonObject request= (JsonObject) fabricRequestManager.getPayloadHandler().getPayloadAsJson();
			JsonObject response= (JsonObject) fabricResponseManager.getPayloadHandler().getPayloadAsJson();
			JsonObject eventLog=eventLogUtils.buildEventData(fabricRequestManager, request, response);

			JsonObject requestPayload=new JsonObject();
			JsonObject responsePayload=new JsonObject();
			JsonObject customParams=new JsonObject();
			String eventType="";
			String eventSubType="";
			String producer="";
			String customerName="";
			// The status stays SID_EVENT_FAILURE unless the built record carries a StatusID.
			String statusId="SID_EVENT_FAILURE";

			// A null or empty record means there is nothing to send, so the task stops without
			// dispatching.
			if(eventLog==null || eventLog.entrySet().isEmpty()){
				LOG.error("Audit Log Process aborted");
				return true;
			}
			// Any ProcessError value other than "false", in any letter case, stops dispatch.
			if(!eventLog.get("ProcessError").getAsString().equalsIgnoreCase("false")){
				LOG.error("Error Occured while processing the logs. Audit Log Process aborted");
				return true;
			}
			if(eventLog.has("eventType"))
				eventType=eventLog.get("eventType").getAsString();
			if(eventLog.has("eventSubType"))
				eventSubType=eventLog.get("eventSubType").getAsString();
			if(eventLog.has("producer"))
				producer=eventLog.get("producer").getAsString();
			if(eventLog.has("customerName"))
				customerName=eventLog.get("customerName").getAsString();
			// A JSON null for request or response leaves the empty object in place rather than
			// passing null on.
			if(eventLog.has("request") && !eventLog.get("request").isJsonNull())
				requestPayload=eventLog.get("request").getAsJsonObject();
			if(eventLog.has("response") && !eventLog.get("response").isJsonNull())
				responsePayload=eventLog.get("response").getAsJsonObject();
			if(eventLog.has("StatusID"))
				statusId=eventLog.get("StatusID").getAsString();
			// When customParams is absent, the fresh empty object is used.
			if(eventLog.has("customParams"))
				customParams=eventLog.get("customParams").getAsJsonObject();
			// Producer is always written into customParams, even when producer is still "".
			customParams.addProperty("Producer", producer);
			EventsDispatcher.dispatch(fabricRequestManager, requestPayload, responsePayload , eventType, eventSubType, producer, statusId,  null, null, customParams);
		} catch (Exception e) {
			// Every exception from building or dispatching is logged without its details and
			// swallowed.
			LOG.error("Error while pushing to Audit Engine.");
		}
		return true;
	}
}
