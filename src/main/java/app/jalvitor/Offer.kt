/*
 * Holds an offer's image URL, plus optional text and link URL.
 */
package app.jalvitor

data class Offer(val imageUrl: String, val text: String?, val url: String?)
