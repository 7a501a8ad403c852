package com.wellato.objectserviceutils;

/**
 * The audit event of EventLogPostProcessorTask, raised before the service runs.
 */
public class EventLogPreProcessorTask extends EventLogPostProcessorTask {
}
