/*
 * Adapts a java.io.DataInput to the Decoder reads, one primitive per call, mirroring
 * DataOutputEncoder byte for byte.
 */
package serial.binary

import kotlinx.serialization.encoding.Decoder
import java.io.DataInput

internal class DataInputDecoder(
    private val input: DataInput
) : Decoder {

    override fun decodeByte(): Byte {
        return input.readByte()
    }

    override fun decodeShort(): Short {
        return input.readShort()
    }

    override fun decodeInt(): Int {
        return input.readInt()
    }

    override fun decodeLong(): Long {
        return input.readLong()
    }

    override fun decodeFloat(): Float {
        return input.readFloat()
    }

    override fun decodeDouble(): Double {
        return input.readDouble()
    }

    override fun decodeBoolean(): Boolean {
        // Any nonzero byte reads as true, which matches the 1 or 0 that encodeBoolean writes.
        return input.readByte() != 0.toByte()
    }

    override fun decodeChar(): Char {
        return input.readChar()
    }

    override fun decodeString(): String {
        // readUTF expects a two-byte length followed by modified UTF-8, the format that writeUTF
        // produces.
        return input.readUTF()
    }
}
