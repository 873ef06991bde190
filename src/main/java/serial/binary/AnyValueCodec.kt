/*
 * Writes and reads one loosely typed value, either a primitive, a string or null, as a type tag
 * followed by its payload. The tag lets decode choose the matching typed read without outside
 * knowledge. The codec relies on the ordinal helpers in Codecs and on whatever Encoder or Decoder
 * it is given.
 */
package serial.binary

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder
import errors.CodecException

// Each value is written as the ordinal of its TypeTag followed by the value itself.
internal object AnyValueCodec : Codec<Any?> {

    /**
     * For example, the Int 5 becomes TYPE_INT's ordinal as an int, then 5 as an int, which is
     * eight bytes through DataOutputEncoder.
     */
    override fun encode(encoder: Encoder, value: Any?) {
        if (value is Boolean) {
            encoder.encodeEnum(TypeTag.TYPE_BOOLEAN)
            encoder.encodeBoolean(value)
        } else if (value is Byte) {
            encoder.encodeEnum(TypeTag.TYPE_BYTE)
            encoder.encodeByte(value)
        } else if (value is Short) {
            encoder.encodeEnum(TypeTag.TYPE_SHORT)
            encoder.encodeShort(value)
        } else if (value is Int) {
            encoder.encodeEnum(TypeTag.TYPE_INT)
            encoder.encodeInt(value)
        } else if (value is Long) {
            encoder.encodeEnum(TypeTag.TYPE_LONG)
            encoder.encodeLong(value)
        } else if (value is Float) {
            encoder.encodeEnum(TypeTag.TYPE_FLOAT)
            encoder.encodeFloat(value)
        } else if (value is Double) {
            encoder.encodeEnum(TypeTag.TYPE_DOUBLE)
            encoder.encodeDouble(value)
        } else if (value is Char) {
            encoder.encodeEnum(TypeTag.TYPE_CHAR)
            encoder.encodeChar(value)
        } else if (value is String) {
            encoder.encodeEnum(TypeTag.TYPE_STRING)
            encoder.encodeString(value)
        } else if (value == null) {
            // Null writes only the tag, so decode returns null without reading a payload.
            encoder.encodeEnum(TypeTag.TYPE_NULL)
        } else {
            // Other types, such as lists, throw CodecException before anything is written for this
            // value.
            throw CodecException("Unsupported value type: " + value.javaClass)
        }
    }

    override fun decode(decoder: Decoder): Any? {
        // The tag is read with decodeInt because encodeEnum writes the ordinal as an Int.
        // Reordering the TypeTag entries changes the meaning of stored data, and an out-of-range
        // number makes the array lookup throw.
        val tag = TypeTag.values()[decoder.decodeInt()]
        // The when covers every TypeTag entry, so a new entry needs a branch here and a matching
        // branch in encode.
        val value: Any? = when (tag) {
            TypeTag.TYPE_BOOLEAN -> decoder.decodeBoolean()
            TypeTag.TYPE_BYTE -> decoder.decodeByte()
            TypeTag.TYPE_SHORT -> decoder.decodeShort()
            TypeTag.TYPE_INT -> decoder.decodeInt()
            TypeTag.TYPE_LONG -> decoder.decodeLong()
            TypeTag.TYPE_FLOAT -> decoder.decodeFloat()
            TypeTag.TYPE_DOUBLE -> decoder.decodeDouble()
            TypeTag.TYPE_CHAR -> decoder.decodeChar()
            TypeTag.TYPE_STRING -> decoder.decodeString()
            TypeTag.TYPE_NULL -> null
        }
        return value
    }
}
