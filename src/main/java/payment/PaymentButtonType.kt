/*
 * Names the payment buttons; entries lists them in declaration order.
 */
package payment

/** A payment button the review screen can offer, by the name the remote config lists it under. */
enum class PaymentButtonType {
    PAYPAL,
    GPAY,
    CARD,
}
