package rewards

/**
 * Reply to a one-time-code check of a rewards transaction.
 */
class TransactionResponse
