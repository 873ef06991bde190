/*
 * Formats one byte as two lowercase hex digits, so -1 gives ff.
 */
package app.ticketing

internal object ByteToHex : (Byte) -> CharSequence {
    override fun invoke(byte: Byte): CharSequence {
        return "%02x".format(byte)
    }
}
