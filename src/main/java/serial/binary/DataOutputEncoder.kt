/*
 * Adapts a java.io.DataOutput to the Encoder writes, one primitive per call, in the format that
 * DataInputDecoder reads back.
 */
package serial.binary

import kotlinx.serialization.encoding.Encoder
import java.io.DataOutput

internal class DataOutputEncoder(
    private val output: DataOutput
) : Encoder {

    override fun encodeByte(value: Byte) {
        // writeByte keeps only the low eight bits of the widened Int.
        output.writeByte(value.toInt())
    }

    override fun encodeShort(value: Short) {
        output.writeShort(value.toInt())
    }

    override fun encodeInt(value: Int) {
        output.writeInt(value)
    }

    override fun encodeLong(value: Long) {
        output.writeLong(value)
    }

    override fun encodeFloat(value: Float) {
        output.writeFloat(value)
    }

    override fun encodeDouble(value: Double) {
        output.writeDouble(value)
    }

    override fun encodeBoolean(value: Boolean) {
        output.writeByte(if (value) 1 else 0)
    }

    override fun encodeChar(value: Char) {
        // writeChar writes the char as two bytes, high byte first.
        output.writeChar(value.toInt())
    }

    override fun encodeString(value: String) {
        // writeUTF throws UTFDataFormatException when the encoded string exceeds 65535 bytes.
        output.writeUTF(value)
    }
}
