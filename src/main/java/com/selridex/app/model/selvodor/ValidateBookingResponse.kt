/*
 * Models a JSON reply as nested immutable data classes that Gson fills by reflection.
 * @SerializedName maps each hyphenated key onto a camel-case property, and properties without it
 * match keys by their own name. The top level joins booking record details, a request status and a
 * token string. The record branches into a list of order sets and payment requirements, and each
 * order set holds ticketing options with fees plus card-based confirmation options.
 */
package com.selridex.app.model.selvodor

import com.google.gson.annotations.SerializedName

/**
 * Root type to hand to Gson; every nested class below is reached from here through property types.
 */
data class ValidateBookingResponse(

	@SerializedName("booking-record-information")
	val bookingRecordInformation: BookingRecordInformation,

	@SerializedName("request-status")
	val requestStatus: RequestStatus,

	@SerializedName("conversation-token")
	val conversationToken: String
) {


	/**
	 * authenticatePayerRequiredSpecified has no matching value property in this class, so only
	 * that flag is read from the JSON.
	 */
	data class AcceptableFormOfPayment(

		val type: Int,

		@SerializedName("type-specified")
		val typeSpecified: Boolean,

		@SerializedName("authenticate-payer-required-specified")
		val authenticatePayerRequiredSpecified: Boolean,

		val value: String
	)

	data class TicketingOption(

		val description: String,

		val fee: Fee,

		val code: Int,

		val type: String,

		@SerializedName("departure-station-specified")
		val departureStationSpecified: Boolean,

		@SerializedName("redelivery-allowed-specified")
		val redeliveryAllowedSpecified: Boolean
	)

	/**
	 * Each Boolean here has a companion with the same stem plus -specified, and Gson reads each
	 * companion as its own JSON key.
	 */
	data class BookingRecordInformation(

		@SerializedName("order-information-set")
		val orderInformationSet: List<OrderInformationSet>,

		@SerializedName("payment-requirements")
		val paymentRequirements: PaymentRequirements,

		@SerializedName("service-fee-allowed")
		val serviceFeeAllowed: Boolean,

		@SerializedName("service-fee-allowed-specified")
		val serviceFeeAllowedSpecified: Boolean,

		@SerializedName("credit-card-surcharge-fee-applicable")
		val creditCardSurchargeFeeApplicable: Boolean,

		@SerializedName("credit-card-surcharge-fee-applicable-specified")
		val creditCardSurchargeFeeApplicableSpecified: Boolean
	)

	data class OrderInformationSet(

		@SerializedName("ticketing-options")
		val ticketingOptions: List<TicketingOption>,

		@SerializedName("confirmation-options")
		val confirmationOptions: ConfirmationOptions,

		@SerializedName("confirmation-information-required")
		val confirmationInformationRequired: Boolean,

		@SerializedName("confirmation-information-required-overrides")
		val confirmationInformationRequiredOverrides: List<ConfirmationOverride>,

		@SerializedName("payment-card-required-for-confirmation-information")
		val paymentCardRequiredForConfirmationInformation: Boolean,

		@SerializedName("available-ticket-languages")
		val availableTicketLanguages: List<String>,

		@SerializedName("commercial-agent-name")
		val commercialAgentName: String
	)

	/**
	 * value is a Double, so amounts carry binary floating-point rounding; currency stays the raw
	 * string from the JSON.
	 */
	data class Fee(

		@SerializedName("is-refundable")
		val isRefundable: Boolean,

		@SerializedName("is-refundable-specified")
		val isRefundableSpecified: Boolean,

		val currency: String,

		val value: Double
	)

	data class PaymentRequirements(

		@SerializedName("acceptable-forms-of-payment")
		val acceptableFormsOfPayment: List<AcceptableFormOfPayment>,

		@SerializedName("confirmation-upon-add-payment")
		val confirmationUponAddPayment: Boolean
	)

	data class ConfirmationOptions(

		@SerializedName("credit-card-option")
		val creditCardOption: CreditCardOption,

		@SerializedName("debit-card-option")
		val debitCardOption: DebitCardOption
	)

	data class RequestStatus(

		val success: Boolean,

		@SerializedName("system-id")
		val systemId: String
	)

	data class ConfirmationOverride(

		val value: String
	)

	/**
	 * Only debit cards carry sortCodeRequired; the credit card option holds just its list of
	 * types.
	 */
	data class DebitCardOption(

		val types: List<String>,

		@SerializedName("sort-code-required")
		val sortCodeRequired: Boolean
	)

	data class CreditCardOption(

		val types: List<String>
	)
}
