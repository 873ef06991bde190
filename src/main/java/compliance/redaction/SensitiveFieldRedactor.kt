/*
 * Masks the values of selected personal and payment fields inside JSON text, so strings can be
 * passed on with those values hidden, and only the flat name list drives the masking.
 */
package compliance.redaction

object SensitiveFieldRedactor {

    private val sensitiveFieldsByType: Map<String, List<String>> = mapOf(
        "Address" to listOf(
            "addressee",
            "addressee",
            "addressLine1",
            "address-line1",
            "addressLine2",
            "address-line2",
            "addressLine3",
            "address-line3",
        ),
        "BasketConfirmRequestModel" to listOf(
            "payerReference",
            "payer-reference",
            "paymentReference",
            "payment-reference",
        ),
    )

    /**
     * Each field is listed in both camelCase and hyphenated form, because the match is on the
     * exact key text.
     */
    private val sensitiveFieldNames: List<String> = listOf(
        "addressee",
        "addressLine1",
        "address-line1",
        "addressLine2",
        "address-line2",
        "addressLine3",
        "address-line3",
        "payerReference",
        "payer-reference",
        "paymentReference",
        "payment-reference",
    )
    private val excludedPackages: List<String> = listOf<String>(
        "com.selridex.main.tabs.tickets.rail.screens.elviria.net.model",
        "com.selridex.main.tabs.tickets.rail.screens.payment.net.model",
    )

    // Masks the values of sensitive JSON string fields.
    fun String.redact(): String {
        // Fast path: if no listed name appears anywhere in the text, the same string is returned
        // without running any regex.
        return if (sensitiveFieldNames.none { fieldName ->
                contains(fieldName)
            }) {
            this
        } else {
            var redactedJson = this
            // Only quoted string values written with no space around the colon are replaced, e.g.
            // "addressLine1":"1 High St" gets the placeholder while "addressLine1": 5 stays as is.
            sensitiveFieldNames.forEach { fieldName ->
                redactedJson = redactedJson.replace("\"$fieldName\":\"(.+?)\"".toRegex(), "\"$fieldName\":\"<value ommitted>\"")
            }
            redactedJson
        }
    }
}
