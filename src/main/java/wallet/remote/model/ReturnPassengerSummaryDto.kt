/*
 * Declares a transfer object for a return-trip passenger summary whose eight nullable fields go to
 * and from kebab-case keys through a hand-written kotlinx.serialization serializer. Encoding
 * writes the fields in descriptor order and skips null values unless the format asks for defaults.
 * Decoding either reads all eight elements in order or loops over whatever keys arrive. Any key
 * that never arrives stays null, so every field is optional in both directions.
 */
package wallet.remote.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer

/**
 * The annotation points at the nested serializer, so that serializer, not a generated one, decides
 * key names and null handling for this class.
 */
@Serializable(with = ReturnPassengerSummaryDto.ReturnPassengerSummaryDtoSerializer::class)
data class ReturnPassengerSummaryDto(
    val adultCount: Int? = null,
    val passengerCount: Int? = null,
    val cost: Int? = null,
    val baseCost: Int? = null,
    val promotionPercentage: Int? = null,
    val isPromotionApplied: Boolean? = null,
    val ticketType: String? = null,
    private val sortPriority: Int? = null,
) {
    /**
     * The serializer sits inside the class, so it can read the private sortPriority when encoding
     * and pass it to the constructor when decoding.
     */
    object ReturnPassengerSummaryDtoSerializer : KSerializer<ReturnPassengerSummaryDto> {
        /**
         * Element indices 0 to 7 follow the order of the declarations below, and serialize and
         * deserialize use the same numbers, so reordering or inserting an element means
         * renumbering both methods.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor("com.selridex.kmm.wallet.data.remote.model.ReturnPassengerSummaryDto") {
                // Marking every element optional tells the format that a missing key is not an
                // error, which matches the null defaults of the constructor.
                element<Int?>("adult-count", isOptional = true)
                element<Int?>("passenger-count", isOptional = true)
                element<Int?>("cost", isOptional = true)
                element<Int?>("base-cost", isOptional = true)
                element<Int?>("promotion-percentage", isOptional = true)
                element<Boolean?>("is-promotion-applied", isOptional = true)
                element<String?>("ticket-type", isOptional = true)
                element<Int?>("sort-priority", isOptional = true)
            }

        /**
         * Each field is encoded at its fixed index with a nullable serializer of its own type.
         * With a format that does not encode defaults, a DTO with cost = 500 and ticketType =
         * "RETURN" writes only the "cost" and "ticket-type" keys.
         */
        override fun serialize(encoder: Encoder, value: ReturnPassengerSummaryDto) {
            val composite = encoder.beginStructure(descriptor)
            // A null field is written only when the format reports that defaults should be
            // encoded, so with such a format an explicit null appears instead of an absent key.
            if (composite.shouldEncodeElementDefault(descriptor, 0) || value.adultCount != null) composite.encodeNullableSerializableElement(descriptor, 0, Int.serializer().nullable, value.adultCount)
            if (composite.shouldEncodeElementDefault(descriptor, 1) || value.passengerCount != null) composite.encodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable, value.passengerCount)
            if (composite.shouldEncodeElementDefault(descriptor, 2) || value.cost != null) composite.encodeNullableSerializableElement(descriptor, 2, Int.serializer().nullable, value.cost)
            if (composite.shouldEncodeElementDefault(descriptor, 3) || value.baseCost != null) composite.encodeNullableSerializableElement(descriptor, 3, Int.serializer().nullable, value.baseCost)
            if (composite.shouldEncodeElementDefault(descriptor, 4) || value.promotionPercentage != null) composite.encodeNullableSerializableElement(descriptor, 4, Int.serializer().nullable, value.promotionPercentage)
            if (composite.shouldEncodeElementDefault(descriptor, 5) || value.isPromotionApplied != null) composite.encodeNullableSerializableElement(descriptor, 5, Boolean.serializer().nullable, value.isPromotionApplied)
            if (composite.shouldEncodeElementDefault(descriptor, 6) || value.ticketType != null) composite.encodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, value.ticketType)
            if (composite.shouldEncodeElementDefault(descriptor, 7) || value.sortPriority != null) composite.encodeNullableSerializableElement(descriptor, 7, Int.serializer().nullable, value.sortPriority)
            // The structure must be closed after the last element, so that the format can finish
            // the object it opened in beginStructure.
            composite.endStructure(descriptor)
        }

        /**
         * All locals start as null, so any element the input leaves out reaches the constructor as
         * null.
         */
        override fun deserialize(decoder: Decoder): ReturnPassengerSummaryDto {
            val composite = decoder.beginStructure(descriptor)
            var adultCount: Int? = null
            var passengerCount: Int? = null
            var cost: Int? = null
            var baseCost: Int? = null
            var promotionPercentage: Int? = null
            var isPromotionApplied: Boolean? = null
            var ticketType: String? = null
            var sortPriority: Int? = null

            // Formats that report sequential decoding get all eight elements read by index with no
            // key lookup, and this path passes null as the previous value.
            if (composite.decodeSequentially()) {
                // Format guarantees all elements in declaration order
                adultCount = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer().nullable, null)
                passengerCount = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable, null)
                cost = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer().nullable, null)
                baseCost = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer().nullable, null)
                promotionPercentage = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer().nullable, null)
                isPromotionApplied = composite.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer().nullable, null)
                ticketType = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, null)
                sortPriority = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer().nullable, null)
            } else {
                // In keyed decoding, elements may arrive in any order and any subset, and the loop
                // runs until the format returns DECODE_DONE.
                var readFields = true
                while (readFields) {
                    // Any index outside 0..7 ends decoding with a SerializationException.
                    when (val i = composite.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> readFields = false
                        // Each branch passes the current local as the previous value and stores
                        // the result, so if a key appears twice, the value decoded last is kept.
                        0 -> adultCount = composite.decodeNullableSerializableElement(descriptor, 0, Int.serializer().nullable, adultCount)
                        1 -> passengerCount = composite.decodeNullableSerializableElement(descriptor, 1, Int.serializer().nullable, passengerCount)
                        2 -> cost = composite.decodeNullableSerializableElement(descriptor, 2, Int.serializer().nullable, cost)
                        3 -> baseCost = composite.decodeNullableSerializableElement(descriptor, 3, Int.serializer().nullable, baseCost)
                        4 -> promotionPercentage = composite.decodeNullableSerializableElement(descriptor, 4, Int.serializer().nullable, promotionPercentage)
                        5 -> isPromotionApplied = composite.decodeNullableSerializableElement(descriptor, 5, Boolean.serializer().nullable, isPromotionApplied)
                        6 -> ticketType = composite.decodeNullableSerializableElement(descriptor, 6, String.serializer().nullable, ticketType)
                        7 -> sortPriority = composite.decodeNullableSerializableElement(descriptor, 7, Int.serializer().nullable, sortPriority)
                        else -> throw SerializationException("An unknown field for index $i")
                    }
                }
            }
            // The structure is closed only after the sequential reads or the loop have finished,
            // before the DTO is built.
            composite.endStructure(descriptor)

            // Construction uses named arguments, so the locals map to parameters by name rather
            // than by position. For example, input with only "adult-count": 2 yields adultCount =
            // 2 and every other field null.
            return ReturnPassengerSummaryDto(
                adultCount = adultCount,
                passengerCount = passengerCount,
                cost = cost,
                baseCost = baseCost,
                promotionPercentage = promotionPercentage,
                isPromotionApplied = isPromotionApplied,
                ticketType = ticketType,
                sortPriority = sortPriority,
            )
        }
    }
}
