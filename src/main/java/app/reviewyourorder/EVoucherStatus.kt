package app.reviewyourorder

/** Where an e-voucher redemption stands on the review screen: not tried, redeemed, or refused. */
enum class EVoucherStatus {
    BLANK,
    SUCCESS,
    FAILED
}
