package app.reviewyourorder2

/**
 * The order chosen on the review-and-pay screen, handed to its presenter's setSelection; no
 * caller reads a member of it.
 */
class OrderSelection
