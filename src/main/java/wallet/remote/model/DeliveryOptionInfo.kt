/*
 * Maps a delivery option record to and from any kotlinx.serialization format, using hyphenated
 * keys for its thirteen nullable properties. The nested serializer object holds the descriptor,
 * which fixes each property's element index. serialize opens a structure, passes the instance to
 * the companion's writeSelf, which emits only non-null fields unless defaults are requested, and
 * then closes the structure. deserialize reads elements either in fixed order or by index into
 * locals, then builds the instance from them, so absent fields stay null.
 */
package wallet.remote.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Each property defaults to null, so a payload that lacks a key still decodes. The property order
 * here is the element order 0 to 12 that the descriptor, childSerializers, writeSelf and
 * deserialize all rely on, so inserting or reordering a property means updating all four in step.
 */
@Serializable(with = DeliveryOptionInfo.DeliveryOptionInfoSerializer::class)
data class DeliveryOptionInfo(
        val id: String? = null,
        val displayName: String? = null,
        val description: String? = null,
        val postageFeesApply: Boolean? = null,
        val isAvailableForFree: Boolean? = null,
        val price: Double? = null,
        val isRefundable: Boolean? = null,
        val isSelected: Boolean? = null,
        val pickupLocation: String? = null,
        val stationCode: String? = null,
        val type: String? = null,
        val smartCardNumber: String? = null,
        val stationName: String? = null
) {


    companion object {
        /**
         * Returns the single serializer object, so callers can pass
         * DeliveryOptionInfo.serializer() to encoding or decoding calls.
         */
        fun serializer(): KSerializer<DeliveryOptionInfo> {
            return DeliveryOptionInfoSerializer
        }

        // Null fields are skipped unless the format asks for default values to be written.
        @JvmStatic
        fun writeSelf(self: DeliveryOptionInfo, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.id != null) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.id)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.displayName != null) {
                output.encodeNullableSerializableElement(serialDesc, 1, String.serializer(), self.displayName)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.description != null) {
                output.encodeNullableSerializableElement(serialDesc, 2, String.serializer(), self.description)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.postageFeesApply != null) {
                output.encodeNullableSerializableElement(serialDesc, 3, Boolean.serializer(), self.postageFeesApply)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.isAvailableForFree != null) {
                output.encodeNullableSerializableElement(serialDesc, 4, Boolean.serializer(), self.isAvailableForFree)
            }
            // Price goes through the Double serializer, so a value such as 3.0 reaches the output
            // as a number, not a string.
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.price != null) {
                output.encodeNullableSerializableElement(serialDesc, 5, Double.serializer(), self.price)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.isRefundable != null) {
                output.encodeNullableSerializableElement(serialDesc, 6, Boolean.serializer(), self.isRefundable)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.isSelected != null) {
                output.encodeNullableSerializableElement(serialDesc, 7, Boolean.serializer(), self.isSelected)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.pickupLocation != null) {
                output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.pickupLocation)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.stationCode != null) {
                output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), self.stationCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.type != null) {
                output.encodeNullableSerializableElement(serialDesc, 10, String.serializer(), self.type)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.smartCardNumber != null) {
                output.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), self.smartCardNumber)
            }
            // stationName is the last element, index 12; a new property would take index 13 and
            // would also need the descriptor's element count raised from 13.
            if (output.shouldEncodeElementDefault(serialDesc, 12) || self.stationName != null) {
                output.encodeNullableSerializableElement(serialDesc, 12, String.serializer(), self.stationName)
            }
        }
    }
    @OptIn(InternalSerializationApi::class)
    object DeliveryOptionInfoSerializer : GeneratedSerializer<DeliveryOptionInfo> {
        /**
         * The third argument, 13, is the element count and must equal the number of addElement
         * calls below. Each call's position gives the element index, and passing true marks the
         * key optional, so its absence is not an error when decoding.
         */
        override val descriptor = PluginGeneratedSerialDescriptor("com.selridex.kmm.wallet.data.remote.model.DeliveryOptionInfo", this, 13).apply {
            addElement("id", true)
            // Serial names differ from property names: the key "display-name" fills displayName,
            // and the same hyphenated pattern holds for every multi-word property below.
            addElement("display-name", true)
            addElement("description", true)
            addElement("postage-fees-apply", true)
            addElement("is-available-for-free", true)
            addElement("price", true)
            addElement("is-refundable", true)
            addElement("is-selected", true)
            addElement("pickup-location", true)
            addElement("station-code", true)
            addElement("type", true)
            addElement("smart-card-number", true)
            addElement("station-name", true)
        }

        /**
         * Lists one nullable serializer per element in index order, so position 5 is the Double
         * serializer for price; formats use these to learn child types without needing an
         * instance.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf<KSerializer<*>>(String.serializer().nullable,
                    String.serializer().nullable,
                    String.serializer().nullable,
                    Boolean.serializer().nullable,
                    Boolean.serializer().nullable,
                    Double.serializer().nullable,
                    Boolean.serializer().nullable,
                    Boolean.serializer().nullable,
                    String.serializer().nullable,
                    String.serializer().nullable,
                    String.serializer().nullable,
                    String.serializer().nullable,
                    String.serializer().nullable)
        }

        /**
         * Reads one structure and returns a new instance; any element never seen keeps its initial
         * null.
         */
        override fun deserialize(decoder: Decoder): DeliveryOptionInfo {
            val output = decoder.beginStructure(descriptor)
            var local0: String? = null
            var local1: String? = null
            var local2: String? = null
            var local3: Boolean? = null
            var local4: Boolean? = null
            var local5: Double? = null
            var local6: Boolean? = null
            var local7: Boolean? = null
            var local8: String? = null
            var local9: String? = null
            var local10: String? = null
            var local11: String? = null
            var local12: String? = null
            // The sequential path is taken only when the decoder reports that elements arrive in
            // index order, so each index from 0 to 12 is read once without asking for keys.
            if (output.decodeSequentially()) {
                local0 = output.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                local1 = output.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                local2 = output.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                local3 = output.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), local3)
                local4 = output.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), local4)
                local5 = output.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), local5)
                local6 = output.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), local6)
                local7 = output.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), local7)
                local8 = output.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
                local9 = output.decodeNullableSerializableElement(descriptor, 9, String.serializer(), local9)
                local10 = output.decodeNullableSerializableElement(descriptor, 10, String.serializer(), local10)
                local11 = output.decodeNullableSerializableElement(descriptor, 11, String.serializer(), local11)
                local12 = output.decodeNullableSerializableElement(descriptor, 12, String.serializer(), local12)
            } else {
                // Otherwise keys may come in any order or be missing: the decoder maps each key to
                // its index, and -1 signals the end of the structure. For input
                // {"price":2.5,"id":"A1"} the loop sees 5, then 0, then -1, giving price 2.5, id
                // "A1" and null everywhere else.
                loop@ while (true) {
                    // The branches cover indices 0 to 12; any other index the decoder returns ends
                    // decoding with UnknownFieldException.
                    when (val decodeElementIndex = output.decodeElementIndex(descriptor)) {
                        -1 -> break@loop
                        0 -> {
                            // Each branch assigns the newly decoded value, so a key that appears
                            // twice leaves the later value in the local.
                            local0 = output.decodeNullableSerializableElement(descriptor, 0, String.serializer(), local0)
                        }
                        1 -> {
                            local1 = output.decodeNullableSerializableElement(descriptor, 1, String.serializer(), local1)
                        }
                        2 -> {
                            local2 = output.decodeNullableSerializableElement(descriptor, 2, String.serializer(), local2)
                        }
                        3 -> {
                            local3 = output.decodeNullableSerializableElement(descriptor, 3, Boolean.serializer(), local3)
                        }
                        4 -> {
                            local4 = output.decodeNullableSerializableElement(descriptor, 4, Boolean.serializer(), local4)
                        }
                        5 -> {
                            local5 = output.decodeNullableSerializableElement(descriptor, 5, Double.serializer(), local5)
                        }
                        6 -> {
                            local6 = output.decodeNullableSerializableElement(descriptor, 6, Boolean.serializer(), local6)
                        }
                        7 -> {
                            local7 = output.decodeNullableSerializableElement(descriptor, 7, Boolean.serializer(), local7)
                        }
                        8 -> {
                            local8 = output.decodeNullableSerializableElement(descriptor, 8, String.serializer(), local8)
                        }
                        9 -> {
                            local9 = output.decodeNullableSerializableElement(descriptor, 9, String.serializer(), local9)
                        }
                        10 -> {
                            local10 = output.decodeNullableSerializableElement(descriptor, 10, String.serializer(), local10)
                        }
                        11 -> {
                            local11 = output.decodeNullableSerializableElement(descriptor, 11, String.serializer(), local11)
                        }
                        12 -> {
                            local12 = output.decodeNullableSerializableElement(descriptor, 12, String.serializer(), local12)
                        }
                        else -> throw UnknownFieldException(decodeElementIndex)
                    }
                }
            }
            // endStructure follows the last element read so the decoder can finish the enclosing
            // object before the instance is built.
            output.endStructure(descriptor)
            // Arguments are passed by position, so local0 through local12 must stay in the
            // constructor's property order.
            return DeliveryOptionInfo(local0, local1, local2, local3, local4, local5, local6, local7, local8, local9, local10, local11, local12)
        }

        /**
         * Encoding is a fixed three-step sequence: open the structure, let writeSelf emit the
         * fields, then close it. writeSelf needs the CompositeEncoder that beginStructure returns.
         */
        override fun serialize(encoder: Encoder, value: DeliveryOptionInfo) {
            val output = encoder.beginStructure(descriptor)
            DeliveryOptionInfo.writeSelf(value, output, descriptor)
            output.endStructure(descriptor)
        }
    }
}
