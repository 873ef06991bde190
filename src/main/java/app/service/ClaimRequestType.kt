/*
 * Two kinds; analyticsValue holds the snake_case string reported for each.
 */
package app.service

/** The kind of delay-repay link a ticket asks for, with the name analytics report it by. */
enum class ClaimRequestType(val analyticsValue: String) {
    CREATE_CLAIM("create_claim"),
    VIEW_CLAIM("view_claim"),
}
