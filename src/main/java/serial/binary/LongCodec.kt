/*
 * Delegates Long values directly to the encoder's and decoder's long primitives, without any tag.
 */
package serial.binary

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder

object LongCodec : Codec<Long> {
    override fun encode(encoder: Encoder, value: Long) = encoder.encodeLong(value)
    override fun decode(decoder: Decoder) = decoder.decodeLong()
}
