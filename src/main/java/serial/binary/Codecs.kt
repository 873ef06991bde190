/*
 * Adds framing helpers for enums, nullable strings, maps and sets on top of primitive Encoder and
 * Decoder calls. Each encode helper has a decode partner that must read the same fields in the
 * same order. Collections are prefixed by an Int count, and nullable strings by a Boolean presence
 * flag.
 */
package serial.binary

import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.Decoder

/**
 * Reads the output of encodeStringMap, using StringCodec keys and tagged AnyValueCodec values.
 */
fun Decoder.decodeStringMap(): Map<String, Any?> = decodeMap(StringCodec, AnyValueCodec)

fun <Key, Value> Decoder.decodeMap(
    keyDecoder: ValueDecoder<out Key>,
    valueDecoder: ValueDecoder<out Value>
): Map<Key, Value> {
    // A count of zero or less runs no iterations and yields an empty map. If a key appears twice,
    // the later value wins, so the map can end up smaller than the count.
    val size = decodeInt()
    return when (size) {
        0 -> LinkedHashMap()
        else -> LinkedHashMap<Key, Value>().apply {
            repeat(times = size) {
                val key = keyDecoder.decode(this@decodeMap)
                val value = valueDecoder.decode(this@decodeMap)
                put(key, value)
            }
        }
    }
}

/**
 * A false flag means null, and no string follows it.
 */
fun Decoder.decodeNullableString(): String? {
    val notNull = decodeBoolean()
    if (notNull) return decodeString()
    return null
}

/**
 * As in decodeMap, duplicates collapse and insertion order is kept.
 */
fun <Value> Decoder.decodeSet(valueDecoder: ValueDecoder<out Value>): Set<Value> {
    val size = decodeInt()
    return when (size) {
        0 -> LinkedHashSet()
        else -> LinkedHashSet<Value>().apply {
            repeat(times = size) { add(valueDecoder.decode(this@decodeSet)) }
        }
    }
}

fun Encoder.encodeEnum(value: Enum<*>) {
    encodeInt(value.ordinal)
}

fun Encoder.encodeStringMap(map: Map<String, Any?>) {
    encodeMap(map, StringCodec, AnyValueCodec)
}

fun <Key, Value> Encoder.encodeMap(
    map: Map<Key, Value>,
    keyEncoder: ValueEncoder<in Key>,
    valueEncoder: ValueEncoder<in Value>
) {
    // The count goes first so that decodeMap knows how many key and value pairs to read.
    encodeInt(map.size)
    map.forEach { (key, value) ->
        keyEncoder.encode(this, key)
        valueEncoder.encode(this, value)
    }
}

fun Encoder.encodeNullableString(string: String?) {
    // For example, null writes only a false flag, while "ab" writes true and then the string.
    encodeBoolean(string != null)
    if (string != null) encodeString(string)
}

fun <Value> Encoder.encodeSet(values: Set<Value>, valueEncoder: ValueEncoder<in Value>) {
    encodeInt(values.size)
    values.forEach { element ->
        valueEncoder.encode(this, element)
    }
}
