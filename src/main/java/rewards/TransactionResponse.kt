package rewards

/**
 * Reply of a rewards transaction-list call: the Kotlin callers' name for TransactionSectionResponse
 * (Java callers use that name).
 */
typealias TransactionResponse = TransactionSectionResponse
