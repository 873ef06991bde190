/*
 * Delegates String values directly to encodeString and decodeString, without any null flag.
 */
package serial.binary

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder

object StringCodec : Codec<String> {
    override fun decode(decoder: Decoder) = decoder.decodeString()
    override fun encode(encoder: Encoder, value: String) = encoder.encodeString(value)
}
