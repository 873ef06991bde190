/*
 * Maps a wrapper holding a list of TicketDto bookings to and from kotlinx.serialization formats
 * under the single optional key "bookings". One cached list serializer feeds the descriptor,
 * childSerializers, writeSelf and deserialize. serialize wraps writeSelf in begin and end
 * structure calls, and deserialize turns a missing key into an empty list.
 */
package wallet.remote.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer

@Serializable(with = WalletBookings.WalletBookingsSerializer::class)
data class WalletBookings(
        val bookings: List<TicketDto> = ArrayList()
) {


    companion object {
        /**
         * Built once and shared, so every path encodes and decodes the list with the same
         * TicketDto element serializer.
         */
        private val `$childSerializers`: Array<KSerializer<List<TicketDto>>> = arrayOf(ListSerializer(TicketDto.serializer()))

        // An empty list is skipped unless the format asks for default values to be written.
        @JvmStatic
        fun writeSelf(self: WalletBookings, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // The check uses list equality, so any empty list, whatever its class, counts as the
            // default and is left out, while a list with one or more bookings is always written.
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.bookings != ArrayList<TicketDto>()) {
                output.encodeSerializableElement(serialDesc, 0, `$childSerializers`[0], self.bookings)
            }
        }
    }
    @OptIn(InternalSerializationApi::class)
    object WalletBookingsSerializer : GeneratedSerializer<WalletBookings> {
        override val descriptor: SerialDescriptor = buildClassSerialDescriptor("com.selridex.kmm.wallet.data.remote.model.WalletBookings") {
            // isOptional lets an object that lacks "bookings" decode without error.
            element("bookings", `$childSerializers`[0].descriptor, isOptional = true)
        }

        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(`$childSerializers`[0])
        }

        override fun deserialize(decoder: Decoder): WalletBookings {
            val output = decoder.beginStructure(descriptor)
            val `$childSerializers` = `$childSerializers`
            var bookings: List<TicketDto>? = null
            if (output.decodeSequentially()) {
                bookings = output.decodeSerializableElement(descriptor, 0, `$childSerializers`[0], bookings)
            } else {
                loop@ while (true) {
                    // Any index other than 0 from the decoder throws SerializationException naming
                    // that index.
                    when (val decodeElementIndex = output.decodeElementIndex(descriptor)) {
                        -1 -> break@loop
                        0 -> {
                            bookings = output.decodeSerializableElement(descriptor, 0, `$childSerializers`[0], bookings)
                        }
                        else -> throw SerializationException("An unknown field for index $decodeElementIndex")
                    }
                }
            }
            output.endStructure(descriptor)
            // A structure without the key leaves bookings null, which becomes an empty ArrayList,
            // so the property is never null after decoding.
            return WalletBookings(bookings ?: ArrayList())
        }

        override fun serialize(encoder: Encoder, value: WalletBookings) {
            val output = encoder.beginStructure(descriptor)
            WalletBookings.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
