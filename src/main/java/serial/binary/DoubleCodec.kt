package serial.binary

/**
 * Writes the eight-byte IEEE 754 form, so NaN and infinities round-trip.
 */
object DoubleCodec : Codec<Double> {
    override fun encode(encoder: Encoder, value: Double) = encoder.encodeDouble(value)

    override fun decode(decoder: Decoder): Double = decoder.decodeDouble()
}
