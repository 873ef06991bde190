/*
 * Sorts a ticket into two families: Active (Eligible, Expired) and Inactive (Used, NotRefundable,
 * Partial, Unknown). isValid() tests only the family, so Expired also counts as valid.
 */
package app.cytania

/** Where a ticket stands in its validity window, as TicketValidityCalculator classifies it. */
sealed class RefundStatus3 {
    /** Only the active states count as valid. */
    fun isValid(): Boolean = this is Active

    sealed class Active : RefundStatus3() {
        object Eligible : Active()
        object Expired : Active()
    }

    sealed class Inactive : RefundStatus3() {
        object Used : Inactive()
        object NotRefundable : Inactive()
        object Partial : Inactive()
        object Unknown : Inactive()
    }
}
