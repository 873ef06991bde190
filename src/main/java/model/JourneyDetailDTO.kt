/*
 * Holds one journey's ticket fields and converts them to and from a structured format with a
 * hand-written kotlinx.serialization serializer that uses kebab-case wire keys. The descriptor
 * fixes fourteen optional elements by index, and childSerializers supplies the nullable type for
 * each index. Both deserialize and writeSelf address elements by those same indices, so all three
 * must stay aligned. Reading fills local variables that start at the constructor defaults and
 * builds the object once the structure is closed. Writing skips any element that still holds its
 * default, unless the format asks for defaults. The nested timetable list is handled by its own
 * serializer.
 */
package model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Binds the class to JourneyDetailSerializer, so serializer lookups for this type resolve to the
 * object below.
 */
@Serializable(with = JourneyDetailDTO.JourneyDetailSerializer::class)
data class JourneyDetailDTO(
    val ticketType: String? = null,
    val baseTicketCost: Int? = null,
    val ticketCost: Int? = null,
    val journeyType: String? = null,
    val classType: String? = null,
    val routeDescription: String? = null,
    val ticketCode: String? = null,
    val ticketPortion: String? = null,
    val outwardFareExpirationDate: String? = null,
    val returnFareExpirationDate: String? = null,
    val journeyTimeTableList: JourneyTimeTableList? = null,
    val smartcardFulfilmentReference: String? = null,
    val isPromoApplied: Boolean? = false,
    val discountPercentage: Int? = 0
) {
    /**
     * The opt-in is required because GeneratedSerializer and PluginGeneratedSerialDescriptor
     * belong to the library's internal serialization API.
     */
    @OptIn(InternalSerializationApi::class)
    object JourneyDetailSerializer : GeneratedSerializer<JourneyDetailDTO> {
        /**
         * Entries pair by position with element indices 0..13 in descriptor. Reordering one list
         * without the other gives an element the wrong type. Every entry is wrapped in nullable
         * because every property is nullable.
         */
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                String.serializer().nullable,
                Int.serializer().nullable,
                Int.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                String.serializer().nullable,
                JourneyTimeTableList.JourneyTimeTableListSerializer.nullable,
                String.serializer().nullable,
                Boolean.serializer().nullable,
                Int.serializer().nullable,
            )
        }

        /**
         * The count of 14 must equal the number of addElement calls. isOptional = true lets a
         * decoder accept input that omits the key. Wire keys are kebab-case and do not always
         * match the property names.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.selridex.kmm.wallet.data.remote.model.JourneyDetailDTO", this, 14).apply {
                addElement("ticket-type", isOptional = true)
                addElement("base-ticket-cost", isOptional = true)
                addElement("ticket-cost", isOptional = true)
                addElement("journey-type", isOptional = true)
                addElement("class-type", isOptional = true)
                addElement("route-description", isOptional = true)
                addElement("ticket-code", isOptional = true)
                addElement("ticket-portion", isOptional = true)
                addElement("outward-fare-expiration-date", isOptional = true)
                addElement("return-fare-expiration-date", isOptional = true)
                addElement("journey-time-table-list", isOptional = true)
                // Index 11 is stored in smartcardFulfilmentReference, so this wire key and the
                // property name differ.
                addElement("ticketable-fare-id", isOptional = true)
                addElement("is-promo-applied", isOptional = true)
                // Index 13 is read into and written from discountPercentage.
                addElement("discount-percent", isOptional = true)
            }

        /**
         * Reads one structure and returns a new JourneyDetailDTO. A decoder that reports
         * sequential decoding gets every element read in declaration order. Any other decoder is
         * asked for element indices one at a time until it signals the end.
         */
        override fun deserialize(decoder: Decoder): JourneyDetailDTO {
            val dec = decoder.beginStructure(descriptor)
            var ticketType: String? = null
            var baseTicketCost: Int? = null
            var ticketCost: Int? = null
            var journeyType: String? = null
            var classType: String? = null
            var routeDescription: String? = null
            var ticketCode: String? = null
            var ticketPortion: String? = null
            var outwardFareExpirationDate: String? = null
            var returnFareExpirationDate: String? = null
            var journeyTimeTableList: JourneyTimeTableList? = null
            var smartcardFulfilmentReference: String? = null
            // These two locals start at false and 0, the same as the constructor defaults. On the
            // loop path, input that lacks their keys therefore yields the same values as a
            // default-constructed object.
            var isPromoApplied: Boolean? = false
            var discountPercentage: Int? = 0
            // bit mask of the elements read so far
            var index = 0
            // Elements are read strictly by index here with no previous value passed. Every local,
            // including the false and 0 defaults, is overwritten by whatever the format supplies.
            if (dec.decodeSequentially()) {
                // formats that support it deliver every element in declaration order
                ticketType = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), null)
                baseTicketCost = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), null)
                ticketCost = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), null)
                journeyType = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), null)
                classType = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), null)
                routeDescription = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), null)
                ticketCode = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), null)
                ticketPortion = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
                outwardFareExpirationDate = dec.decodeNullableSerializableElement(descriptor, 8, String.serializer(), null)
                returnFareExpirationDate = dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), null)
                journeyTimeTableList = dec.decodeNullableSerializableElement(
                    descriptor, 10, JourneyTimeTableList.JourneyTimeTableListSerializer, null
                )
                smartcardFulfilmentReference = dec.decodeNullableSerializableElement(descriptor, 11, String.serializer(), null)
                isPromoApplied = dec.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), null)
                discountPercentage = dec.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), null)
                // 16383 is 0x3FFF, the fourteen low bits set, one per element, marking all of them
                // as read.
                index = 16383
            } else {
                // Keys may arrive in any order. Each index reads into its own local and passes the
                // current value as the previous one, so a key that appears twice is decoded twice
                // and the later result is assigned. Each branch sets the bit 1 shl index.
                loop@ while (true) {
                    // DECODE_DONE ends the loop. Any index other than 0..13 throws
                    // UnknownFieldException instead of being skipped.
                    when (val elementIndex = dec.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            ticketType = dec.decodeNullableSerializableElement(descriptor, 0, String.serializer(), ticketType)
                            index = index or 0x1
                        }

                        1 -> {
                            baseTicketCost = dec.decodeNullableSerializableElement(descriptor, 1, Int.serializer(), baseTicketCost)
                            index = index or 0x2
                        }

                        2 -> {
                            ticketCost = dec.decodeNullableSerializableElement(descriptor, 2, Int.serializer(), ticketCost)
                            index = index or 0x4
                        }

                        3 -> {
                            journeyType = dec.decodeNullableSerializableElement(descriptor, 3, String.serializer(), journeyType)
                            index = index or 0x8
                        }

                        4 -> {
                            classType = dec.decodeNullableSerializableElement(descriptor, 4, String.serializer(), classType)
                            index = index or 0x10
                        }

                        5 -> {
                            routeDescription = dec.decodeNullableSerializableElement(descriptor, 5, String.serializer(), routeDescription)
                            index = index or 0x20
                        }

                        6 -> {
                            ticketCode = dec.decodeNullableSerializableElement(descriptor, 6, String.serializer(), ticketCode)
                            index = index or 0x40
                        }

                        7 -> {
                            ticketPortion = dec.decodeNullableSerializableElement(descriptor, 7, String.serializer(), ticketPortion)
                            index = index or 0x80
                        }

                        8 -> {
                            outwardFareExpirationDate =
                                dec.decodeNullableSerializableElement(descriptor, 8, String.serializer(), outwardFareExpirationDate)
                            index = index or 0x100
                        }

                        9 -> {
                            returnFareExpirationDate =
                                dec.decodeNullableSerializableElement(descriptor, 9, String.serializer(), returnFareExpirationDate)
                            index = index or 0x200
                        }

                        10 -> {
                            journeyTimeTableList = dec.decodeNullableSerializableElement(
                                descriptor, 10, JourneyTimeTableList.JourneyTimeTableListSerializer, journeyTimeTableList
                            )
                            index = index or 0x400
                        }

                        11 -> {
                            smartcardFulfilmentReference =
                                dec.decodeNullableSerializableElement(descriptor, 11, String.serializer(), smartcardFulfilmentReference)
                            index = index or 0x800
                        }

                        12 -> {
                            isPromoApplied = dec.decodeNullableSerializableElement(descriptor, 12, Boolean.serializer(), isPromoApplied)
                            index = index or 0x1000
                        }

                        13 -> {
                            discountPercentage = dec.decodeNullableSerializableElement(descriptor, 13, Int.serializer(), discountPercentage)
                            index = index or 0x2000
                        }

                        else -> throw UnknownFieldException(elementIndex)
                    }
                }
            }
            // Closes the structure opened by beginStructure. The pairing lets the format finish
            // consuming this object before its caller reads the next value.
            dec.endStructure(descriptor)
            // Locals that were never read keep their initial values. For example, input holding
            // only "ticket-cost": 250 on the loop path sets index to 0x4 and builds an object with
            // ticketCost 250, isPromoApplied false, discountPercentage 0, and every other field
            // null.
            return JourneyDetailDTO(
                ticketType = ticketType,
                baseTicketCost = baseTicketCost,
                ticketCost = ticketCost,
                journeyType = journeyType,
                classType = classType,
                routeDescription = routeDescription,
                ticketCode = ticketCode,
                ticketPortion = ticketPortion,
                outwardFareExpirationDate = outwardFareExpirationDate,
                returnFareExpirationDate = returnFareExpirationDate,
                journeyTimeTableList = journeyTimeTableList,
                smartcardFulfilmentReference = smartcardFulfilmentReference,
                isPromoApplied = isPromoApplied,
                discountPercentage = discountPercentage,
            )
        }

        /**
         * Wraps writeSelf in a begin/end structure pair on the same descriptor that deserialize
         * uses, so written keys match the ones read back.
         */
        override fun serialize(encoder: Encoder, value: JourneyDetailDTO) {
            val enc = encoder.beginStructure(descriptor)
            writeSelf(value, enc, descriptor)
            enc.endStructure(descriptor)
        }

        /**
         * Each element is written only when it differs from its constructor default, or when
         * shouldEncodeElementDefault reports that the format wants defaults written. With defaults
         * off, JourneyDetailDTO(ticketCost = 250) writes only "ticket-cost": 250. Null fields are
         * then omitted rather than written as null.
         */
        fun writeSelf(self: JourneyDetailDTO, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.ticketType != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 0, String.serializer(), self.ticketType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.baseTicketCost != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 1, Int.serializer(), self.baseTicketCost)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.ticketCost != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 2, Int.serializer(), self.ticketCost)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 3) || self.journeyType != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 3, String.serializer(), self.journeyType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 4) || self.classType != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 4, String.serializer(), self.classType)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 5) || self.routeDescription != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 5, String.serializer(), self.routeDescription)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 6) || self.ticketCode != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 6, String.serializer(), self.ticketCode)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 7) || self.ticketPortion != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 7, String.serializer(), self.ticketPortion)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 8) || self.outwardFareExpirationDate != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 8, String.serializer(), self.outwardFareExpirationDate)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 9) || self.returnFareExpirationDate != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 9, String.serializer(), self.returnFareExpirationDate)
            }
            if (output.shouldEncodeElementDefault(serialDesc, 10) || self.journeyTimeTableList != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 10, JourneyTimeTableList.JourneyTimeTableListSerializer, self.journeyTimeTableList
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 11) || self.smartcardFulfilmentReference != null
            ) {
                output.encodeNullableSerializableElement(serialDesc, 11, String.serializer(), self.smartcardFulfilmentReference)
            }
            // The default here is false, not null. A null or true value is written, and false is
            // written only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(serialDesc, 12) || self.isPromoApplied != false
            ) {
                output.encodeNullableSerializableElement(serialDesc, 12, Boolean.serializer(), self.isPromoApplied)
            }
            // The default here is 0. Null and every non-zero value are written, so a null discount
            // appears explicitly in the output, while 0 is dropped unless defaults are requested.
            if (output.shouldEncodeElementDefault(serialDesc, 13) || self.discountPercentage == null || self.discountPercentage != 0
            ) {
                output.encodeNullableSerializableElement(serialDesc, 13, Int.serializer(), self.discountPercentage)
            }
        }
    }

    companion object {
        /**
         * Returns the hand-written object itself, so code that calls JourneyDetailDTO.serializer()
         * gets the same serializer that JourneyDto uses for its nested elements.
         */
        fun serializer(): KSerializer<JourneyDetailDTO> {
            return JourneyDetailSerializer
        }
    }
}
