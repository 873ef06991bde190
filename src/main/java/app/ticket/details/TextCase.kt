/*
 * Lowercases the whole string, then titlecases its first character: "BATH SPA" gives "Bath spa".
 */
package app.ticket.details

fun String.capitalizeFirst(): String =
    lowercase().replaceFirstChar { it.titlecase() }
