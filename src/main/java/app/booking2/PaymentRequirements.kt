/*
 * Describes a booking's payment terms: the due date and next deposit date as raw strings, a
 * minimum deposit as Money, accepted payment forms as an untyped list, and flags for refund on
 * cancel and confirmation.
 */
package app.booking2

import com.google.gson.annotations.SerializedName

/**
 * Each Boolean ending in Specified sits beside the value it names. A missing JSON key leaves such
 * a flag false, because Gson fills the fields without running the constructor.
 */
data class PaymentRequirements(
        @SerializedName("payment-due")
        val paymentDue: String,
        @SerializedName("payment-information")
        val paymentInformation: Int,
        @SerializedName("next-deposit-due")
        val nextDepositDue: String,
        @SerializedName("next-deposit-due-specified")
        val nextDepositDueSpecified: Boolean,
        @SerializedName("minimum-deposit-amount")
        val minimumDepositAmount: Money,
        @SerializedName("acceptable-forms-of-payment")
        val acceptableFormsOfPayment: List<Any>,
        @SerializedName("refund-is-processed-on-cancel")
        val refundIsProcessedOnCancel: Boolean,
        @SerializedName("refund-is-processed-on-cancel-specified")
        val refundIsProcessedOnCancelSpecified: Boolean,
        @SerializedName("confirmation-upon-add-payment")
        val confirmationUponAddPayment: Boolean,
        @SerializedName("confirmation-upon-add-payment-specified")
        val confirmationUponAddPaymentSpecified: Boolean,
        @SerializedName("confirmation-information-required-specified")
        val confirmationInformationRequiredSpecified: Boolean,
        @SerializedName("payment-card-required-for-confirmation-information-specified")
        val paymentCardRequiredForConfirmationInformationSpecified: Boolean
)
