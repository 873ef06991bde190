/*
 * Delegates Double values directly to the encoder's and decoder's double primitives, without any
 * tag.
 */
package serial.binary

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder

object DoubleCodec : Codec<Double> {
    override fun encode(encoder: Encoder, value: Double) = encoder.encodeDouble(value)

    override fun decode(decoder: Decoder): Double = decoder.decodeDouble()
}
