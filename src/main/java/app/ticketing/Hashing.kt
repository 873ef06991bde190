/*
 * Hashes strings with SHA-256 into lowercase hex, 64 characters per result.
 */
package app.ticketing

import java.security.MessageDigest

fun String.sha256Hex(): String {
    return digest("SHA-256", this)
}

fun ByteArray.toHexString(): String =
    asIterable().joinToString("") { ByteToHex(it) }

/**
 * Hashes the string's UTF-8 bytes.
 */
private fun digest(algorithm: String, value: String) = MessageDigest.getInstance(algorithm)
    .digest(value.toByteArray())
    .toHexString()
