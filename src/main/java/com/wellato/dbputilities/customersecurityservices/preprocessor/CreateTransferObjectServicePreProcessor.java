/*
 * Records an MFA event for transfer requests. process is the task entry point: unless the
 * IS_SCA_ENABLED setting is true, it runs TransactionsMFAPreProcessor and then calls execute on
 * the same request and response. execute reads both payloads and treats the call as a success when
 * the response has no dbpErrCode. It maps transactionType and the MFA service name to an event
 * subtype through the deriveSubType helpers. When ENABLE_EVENTS is "true" and the response carries
 * mfaType without a referenceId, it logs a MAKE_TRANSFER event whose subtype ends in "_MFA".
 */
package com.wellato.dbputilities.customersecurityservices.preprocessor;

import com.ixnonix.core.object.task.ObjectProcessorTask;
import com.google.gson.JsonObject;
import com.wellato.dbputilities.mfa.preprocessors.TransactionsMFAPreProcessor;
import com.wellato.postprocessors.ObjectServicesConstants;
import com.wellato.scaintegration.helper.GetConfigParams;
import com.wellato.utilities.HelperMethods;
import com.wellato.utilities.ObjectServiceHelperMethods;
import com.konylabs.middleware.api.processor.FabricRequestChain;
import com.konylabs.middleware.api.processor.PayloadHandler;
import com.konylabs.middleware.api.processor.manager.FabricRequestManager;
import com.konylabs.middleware.api.processor.manager.FabricResponseManager;
import com.konylabs.middleware.common.objectservice.ObjectServicePreProcessor;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.apache.log4j.Logger;

/**
 * Implements both ObjectServicePreProcessor and ObjectProcessorTask, so one class offers the
 * preprocessor execute signature and the task process method.
 */
public class CreateTransferObjectServicePreProcessor implements ObjectServicePreProcessor, ObjectServicesConstants, ObjectProcessorTask  {
	private static final Logger logger = Logger.getLogger(CreateTransferObjectServicePreProcessor.class);

	
	/**
	 * requestChain is not read anywhere in this method, which is why process can pass null for it.
	 */
	public void execute(FabricRequestManager requestManager, FabricResponseManager responseManager, FabricRequestChain requestChain)
			throws Exception {
		PayloadHandler responsePayloadHandler = responseManager.getPayloadHandler();
		PayloadHandler requestPayloadHandler = requestManager.getPayloadHandler();
		// Falls back to an empty JsonObject when the payload is null or JSON null, so later hasKey
		// checks see no keys. A payload that is a JSON array or primitive would still make Gson's
		// getAsJsonObject throw.
		JsonObject responsePayload = responsePayloadHandler.getPayloadAsJson() != null
				&& !responsePayloadHandler.getPayloadAsJson().isJsonNull()
						? responsePayloadHandler.getPayloadAsJson().getAsJsonObject() : new JsonObject();
		JsonObject requestPayload = requestPayloadHandler.getPayloadAsJson() != null
				&& !requestPayloadHandler.getPayloadAsJson().isJsonNull()
						? requestPayloadHandler.getPayloadAsJson().getAsJsonObject() : new JsonObject();
		JsonObject customParams = new JsonObject();
		// Starts as failure and flips to success only when the response has no dbpErrCode key. For
		// example, an empty fallback response counts as success.
		String statusId = "SID_EVENT_FAILURE";
		String customerid = HelperMethods.getCustomerIdFromSession(requestManager);
		String eventSubType = "";
		String eventType = "MAKE_TRANSFER";
		String producer = "";
		String enableEvents = ObjectServiceHelperMethods.getConfigurableParameters("ENABLE_EVENTS", requestManager);
		String serviceName = "";
		String transactionType = "";
		if (!ObjectServiceHelperMethods.hasKey(responsePayload, "dbpErrCode")) {
			statusId = "SID_EVENT_SUCCESS";
		}
		logger.debug("ENABLE_EVENTS=" + enableEvents);
		// Subtype derivation and event sending are skipped unless the configured value is exactly
		// the lowercase string "true". "TRUE" or null disables events.
		if (enableEvents != null && enableEvents.equals("true")) {
			transactionType = getTransactionType(requestPayload);
			// Gson returns null for a missing MFAAttributes member, which leaves serviceName
			// empty. An empty serviceName makes the internal-transfer helper return "" and sends
			// the external helper to the international case.
			JsonObject mfaAttributes = requestPayload.getAsJsonObject("MFAAttributes");
			if (mfaAttributes != null && ObjectServiceHelperMethods.hasKey(mfaAttributes, "serviceName")) {
				serviceName = HelperMethods.getStringFromJsonObject(mfaAttributes, "serviceName", true);
			}
			// The switch is matched against the lowercased transactionType. An unknown or missing
			// type hits default, leaves eventSubType empty, and so no event is sent below.
			switch (transactionType) {
			case "internaltransfer":
				eventSubType = deriveSubTypeForInternalTransfer(serviceName, requestPayload, statusId);
				break;
			case "externaltransfer":
				eventSubType = deriveSubTypeForExternalTransfer(serviceName, requestPayload);
				break;
			case "billpay":
				eventSubType = deriveSubTypeForBillPayment(requestPayload);
				break;
			case "p2p":
				eventSubType = deriveSubTypeForP2PTransfer(requestPayload);
				break;
			case "wire":
				eventSubType = deriveSubTypeForWireTransfer(serviceName, requestPayload);
				break;
			case "deposit":
				eventSubType = "RDC_TRANSFER";
				break;
			default:
				break;
			}

			// Formats the timestamp with milliseconds and a literal Z, rendered in UTC whatever
			// the server's zone. Creating a new SimpleDateFormat on each call keeps this
			// non-thread-safe formatter unshared.
			SimpleDateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
			utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			customParams.addProperty("transactionDate", utcFormat.format(new Date()));
			
			// An event is sent only when a subtype was derived, the response has no referenceId,
			// and it does carry mfaType. For example, subtype ONETIME_OTHER_BANK_TRANSFER is
			// logged as ONETIME_OTHER_BANK_TRANSFER_MFA.
			if (!eventSubType.equals("") && (!ObjectServiceHelperMethods.hasKey(responsePayload, "referenceId"))
					&& ObjectServiceHelperMethods.hasKey(responsePayload, "mfaType")) {
				try {
					ObjectServiceHelperMethods objectServiceHelperMethods = new ObjectServiceHelperMethods(
							requestManager, responseManager, eventType, eventSubType + "_MFA", producer,
							statusId, null, customerid, customParams);
					ObjectServiceHelperMethods.execute(objectServiceHelperMethods);
				} catch (Exception e) {
					// Failures while building or sending the event are logged here, so they do not
					// propagate out of execute.
					logger.error("Exception Occured while invoking objectServiceHelperMethods", e);
				}
			}
		}
		
	}
	
	/**
	 * Returns true without running MFA when IS_SCA_ENABLED parses as true. Otherwise it returns
	 * whatever TransactionsMFAPreProcessor.process returned, or false if that call throws.
	 */
	public boolean process(FabricRequestManager requestManager,
            FabricResponseManager responseManager) throws Exception {
		String isScaEnabled = GetConfigParams.getIsScaEnabled();
        if(isScaEnabled == null) {
        	logger.error("IS_SCA_ENABLED runtime param must be set");
        }
        boolean status = false;
        // Boolean.parseBoolean(null) is false, so a missing setting is logged above and then
        // treated as SCA disabled, which sends the request down the MFA path.
        if(Boolean.parseBoolean(isScaEnabled)) {
        	status = true;
        } else {
        	logger.debug("MFA");
    		try {
    			status = new TransactionsMFAPreProcessor().process(requestManager, responseManager);
    			logger.error(status);
    			// Runs after the MFA result is stored in status, so an exception from execute is
    			// logged but leaves a true status in place.
    			this.execute(requestManager, responseManager, null);
    		} catch (Exception e) {
    			logger.error("exception occured in MFA Preprocessor", e);
    		}
        }
        return status;
    }

	/**
	 * Only TRANSFER_BETWEEN_OWN_ACCOUNT yields a subtype. frequencyType is read only on success,
	 * so on failure it stays "". In that case isScheduled "1" gives RECURRING_OWN_ACCOUNT_TRANSFER
	 * even for a once-only schedule, and "0" gives "".
	 */
	String deriveSubTypeForInternalTransfer(String serviceName, JsonObject requestPayload, String statusId) {
		// Checking each service name for the service
		String eventSubType = "";
		if (serviceName.equals("TRANSFER_BETWEEN_OWN_ACCOUNT")) {
			String frequencyType = "";
			if (statusId.equals("SID_EVENT_SUCCESS")) {
				// Getting the successful transfer request frequency sub type
				frequencyType = HelperMethods.getStringFromJsonObject(requestPayload, "frequencyType", true);
			}
			// Getting the scheduled flag of the transfer request
			String isScheduled = HelperMethods.getStringFromJsonObject(requestPayload, "isScheduled", true);
			
			if (isScheduled.equals("1") && frequencyType.equalsIgnoreCase("once")) {
				// Scheduled transfer
				eventSubType = "SCHEDULED_OWN_ACCOUNT_TRANSFER";
			} else if (isScheduled.equals("1")) {
				// Recurring transfer
				eventSubType = "RECURRING_OWN_ACCOUNT_TRANSFER";
			} else if (isScheduled.equals("0") && frequencyType.equalsIgnoreCase("once")) {
				// One Time transfer
				eventSubType = "ONETIME_OWN_ACCOUNT_TRANSFER";
			}
		}
		return eventSubType;
	}
	
	/**
	 * Picks the subtype family by serviceName. Any name other than the two bank-transfer names,
	 * including an empty one, is treated as international.
	 */
	String deriveSubTypeForExternalTransfer(String serviceName, JsonObject requestPayload) {
		// Checking each service name for the service
		String eventSubType = "";
		String frequencyType = HelperMethods.getStringFromJsonObject(requestPayload, "frequencyType", true);
		String isScheduled = HelperMethods.getStringFromJsonObject(requestPayload, "isScheduled", true);
		
		if (serviceName.equals("INTER_BANK_ACCOUNT_FUND_TRANSFER")) {
			eventSubType = deriveSubTypeForOtherBankTransfer(isScheduled, frequencyType);
		} else if (serviceName.equals("INTRA_BANK_FUND_TRANSFER")) {
			eventSubType = deriveSubTypeForOthersInSameBank(isScheduled, frequencyType);
		} else {
			eventSubType = deriveSubTypeForInternationalTransfer(isScheduled, frequencyType);
		}
		
		return eventSubType;
	}

	/**
	 * Follows the rule shared by the three external helpers: isScheduled "1" with frequencyType
	 * once (any case) is scheduled, "1" with any other frequency is recurring, and "0" with once
	 * is one-time. For example, "0" with "Weekly" returns "".
	 */
	String deriveSubTypeForOtherBankTransfer(String isScheduled, String frequencyType) {
		
		if (isScheduled.equals("1") && frequencyType.equalsIgnoreCase("once")) {
			// Scheduled transfer
			return "SCHEDULED_OTHER_BANK_TRANSFER";
		} else if (isScheduled.equals("1")) {
			// Recurring transfer
			return "RECURRING_OTHER_BANK_TRANSFER";
		} else if (isScheduled.equals("0") && frequencyType.equalsIgnoreCase("once")) {
			// One Time transfer
			return "ONETIME_OTHER_BANK_TRANSFER";
		}
		return "";
	}
	
	String deriveSubTypeForOthersInSameBank(String isScheduled, String frequencyType) {
		
		if (isScheduled.equals("1") && frequencyType.equalsIgnoreCase("once")) {
			// Scheduled transfer
			return "SCHEDULED_SAMEBANK_OTHER_ACCOUNT_TRANSFER";
		} else if (isScheduled.equals("1")) {
			// Recurring transfer
			return "RECURRING_SAMEBANK_OTHER_ACCOUNT_TRANSFER";
		} else if (isScheduled.equals("0") && frequencyType.equalsIgnoreCase("once")) {
			// One Time transfer
			return "ONETIME_SAMEBANK_OTHER_ACCOUNT_TRANSFER";
		}
		return "";
	}
	
	String deriveSubTypeForInternationalTransfer(String isScheduled, String frequencyType) {
		
		if (isScheduled.equals("1") && frequencyType.equalsIgnoreCase("once")) {
			// Scheduled transfer
			return "SCHEDULED_INTERNATIONAL_BANK_TRANSFER";
		} else if (isScheduled.equals("1")) {
			// Recurring transfer
			return "RECURRING_INTERNATIONAL_BANK_TRANSFER";
		} else if (isScheduled.equals("0") && frequencyType.equalsIgnoreCase("once")) {
			// One Time transfer
			return "ONETIME_INTERNATIONAL_BANK_TRANSFER";
		}
		return "";
	}
	
	/**
	 * Registration is decided only by the presence of the payeeId key, not by its value.
	 */
	String deriveSubTypeForBillPayment(JsonObject requestPayload) {
		// Checking the payee id for the bill payment request
		if (ObjectServiceHelperMethods.hasKey(requestPayload, "payeeId")) {
			return "REGISTERED_BILL_PAYMENT";
		}
		return "NON_REGISTERED_BILL_PAYMENT";	
	}
	
	/**
	 * Missing keys default to "", so the prefix may be empty but the result never is. For example,
	 * isScheduled "1", frequencyType "Monthly" and a personId give
	 * RECURRING_REGISTERED_P2P_TRANSFER, while no keys at all give NON_REGISTERED_P2P_TRANSFER.
	 */
	String deriveSubTypeForP2PTransfer(JsonObject requestPayload) {
		// Checking the frequency type and person id for the transfer request
		String frequencyType = "";
		String isScheduled = "";
		String eventSubType = "";
		if (ObjectServiceHelperMethods.hasKey(requestPayload, "frequencyType")) {
			frequencyType = HelperMethods.getStringFromJsonObject(requestPayload, "frequencyType", true);
		}
		if (ObjectServiceHelperMethods.hasKey(requestPayload, "isScheduled")) {
			isScheduled = HelperMethods.getStringFromJsonObject(requestPayload, "isScheduled", true);
		}
		
		if (isScheduled.equals("1") && frequencyType.equalsIgnoreCase("once")) {
			// Scheduled transfer
			eventSubType = "SCHEDULED_";
		} else if (isScheduled.equals("1")) {
			// Recurring transfer
			eventSubType = "RECURRING_";
		} else if (isScheduled.equals("0") && frequencyType.equalsIgnoreCase("once")) {
			// One Time transfer
			eventSubType = "ONETIME_";
		}
		
		if (ObjectServiceHelperMethods.hasKey(requestPayload, "personId")) {
			return eventSubType + "REGISTERED_P2P_TRANSFER";
		}
		return eventSubType + "NON_REGISTERED_P2P_TRANSFER";
	}
	
	/**
	 * A payeeId marks a registered wire, and serviceName alone then picks domestic. Without
	 * payeeId, serviceName is ignored: only a wireAccountType equal to domestic (any case) gives
	 * NON_REG_DOM_WIRE_TRANSFER, and anything else gives international.
	 */
	String deriveSubTypeForWireTransfer(String serviceName, JsonObject requestPayload) {
		String wireAccountType = "";
		// Checking the wire transfer type and payeeid for the transfer request
		if (ObjectServiceHelperMethods.hasKey(requestPayload, "payeeId")) {
			if (serviceName.equals("DOMESTIC_WIRE_TRANSFER")) {
				return "REG_DOM_WIRE_TRANSFER";
			} else {
				return "REG_INTERNATIONAL_WIRE_TRANSFER";
			}
		}

		if (ObjectServiceHelperMethods.hasKey(requestPayload, "wireAccountType")) {
			wireAccountType = HelperMethods.getStringFromJsonObject(requestPayload, "wireAccountType", true);
		}

		if (wireAccountType.equalsIgnoreCase("domestic")) {
			return "NON_REG_DOM_WIRE_TRANSFER";
		}
		return "NON_REG_INTERNATIONAL_WIRE_TRANSFER";
	}
	
	/**
	 * Lowercases the type so that, for example, "InternalTransfer" matches the switch case
	 * internaltransfer. A missing key returns "", which reaches the default case.
	 */
	String getTransactionType(JsonObject requestPayload) {
		if (ObjectServiceHelperMethods.hasKey(requestPayload, "transactionType")) {
			return HelperMethods.getStringFromJsonObject(requestPayload, "transactionType", true).toLowerCase();
		}
		return "";
	}

}
