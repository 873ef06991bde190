/*
 * Pairs an outward and a return journey detail and serializes them as two optional nested objects.
 * Its hand-written serializer follows the same pattern as the one for a single journey detail: a
 * two-element descriptor, indexed reads into locals, and writes that skip nulls. Every nested
 * element is delegated to JourneyDetailDTO's serializer, so key naming and default handling inside
 * each journey come from there.
 */
package model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/**
 * Binds the class to JourneySerializer, so serializer lookups for JourneyDto resolve to the object
 * below.
 */
@Serializable(with = JourneyDto.JourneySerializer::class)
data class JourneyDto(
    val outwardDetail: JourneyDetailDTO? = null,
    val returnDetail: JourneyDetailDTO? = null
) {
    @OptIn(InternalSerializationApi::class)
    object JourneySerializer : GeneratedSerializer<JourneyDto> {
        override fun childSerializers(): Array<KSerializer<*>> {
            return arrayOf(
                JourneyDetailDTO.JourneyDetailSerializer.nullable,
                JourneyDetailDTO.JourneyDetailSerializer.nullable
            )
        }

        /**
         * Two optional elements: index 0 is the outward detail and index 1 is the return detail.
         * Their order must match childSerializers and the indices used in deserialize and
         * writeSelf.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.selridex.kmm.wallet.data.remote.model.JourneyDto", this, 2).apply {
                addElement("outward-detail", isOptional = true)
                addElement("return-detail", isOptional = true)
            }

        /**
         * Either journey may be missing from the input. Such a journey is left null, so a one-way
         * input yields a JourneyDto whose returnDetail is null.
         */
        override fun deserialize(decoder: Decoder): JourneyDto {
            val dec = decoder.beginStructure(descriptor)
            var outwardDetail: JourneyDetailDTO? = null
            var returnDetail: JourneyDetailDTO? = null
            // bit mask of the elements read so far
            var index = 0
            if (dec.decodeSequentially()) {
                // formats that support it deliver every element in declaration order
                outwardDetail = dec.decodeNullableSerializableElement(
                    descriptor, 0, JourneyDetailDTO.JourneyDetailSerializer, null
                )
                returnDetail = dec.decodeNullableSerializableElement(
                    descriptor, 1, JourneyDetailDTO.JourneyDetailSerializer, null
                )
                // 3 is binary 11, one bit for each of the two elements, marking both as read.
                index = 3
            } else {
                // Keys may arrive in either order. An index other than 0 or 1 throws
                // UnknownFieldException, and a repeated key is decoded again with the later result
                // assigned.
                loop@ while (true) {
                    when (val elementIndex = dec.decodeElementIndex(descriptor)) {
                        CompositeDecoder.DECODE_DONE -> break@loop
                        0 -> {
                            outwardDetail = dec.decodeNullableSerializableElement(
                                descriptor, 0, JourneyDetailDTO.JourneyDetailSerializer, outwardDetail
                            )
                            index = index or 0x1
                        }

                        1 -> {
                            returnDetail = dec.decodeNullableSerializableElement(
                                descriptor, 1, JourneyDetailDTO.JourneyDetailSerializer, returnDetail
                            )
                            index = index or 0x2
                        }

                        else -> throw UnknownFieldException(elementIndex)
                    }
                }
            }
            // Must run after the last element is read, so the format can close this object before
            // returning to its caller.
            dec.endStructure(descriptor)
            return JourneyDto(
                outwardDetail = outwardDetail,
                returnDetail = returnDetail,
            )
        }

        override fun serialize(encoder: Encoder, value: JourneyDto) {
            val enc = encoder.beginStructure(descriptor)
            writeSelf(value, enc, descriptor)
            enc.endStructure(descriptor)
        }

        /**
         * A null journey is skipped unless the format asks for defaults. JourneyDto(outwardDetail
         * = d) therefore writes only "outward-detail", and that nested object is written by
         * JourneyDetailDTO's own rules.
         */
        fun writeSelf(self: JourneyDto, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            if (output.shouldEncodeElementDefault(serialDesc, 0) || self.outwardDetail != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 0, JourneyDetailDTO.JourneyDetailSerializer, self.outwardDetail
                )
            }
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.returnDetail != null
            ) {
                output.encodeNullableSerializableElement(
                    serialDesc, 1, JourneyDetailDTO.JourneyDetailSerializer, self.returnDetail
                )
            }
        }
    }

    companion object {
        /**
         * Returns JourneySerializer, the same object the class annotation names.
         */
        fun serializer(): KSerializer<JourneyDto> {
            return JourneySerializer
        }
    }
}
