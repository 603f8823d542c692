/*
 * Defines a protobuf message for one exported batch of temporary exposure keys: a time range, a
 * region, the batch's number and size, signature infos, keys and revised keys. The companion
 * ADAPTER converts instances to and from wire bytes. encode writes tags 1 to 8 in order and then
 * the retained unknown bytes, decode accepts tags in any order, and encodedSize has to match
 * encode byte for byte. Instances are immutable, so copy and redact build new objects. hashCode
 * caches its result in the base class's hashCode field.
 */
package org.cyrovio.gms.nearby.exposurenotification.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireField
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * unknownFields keeps the raw bytes of tags this class does not map, so decoding and re-encoding
 * keeps them.
 */
class TemporaryExposureKeyExport(
        start_timestamp: Long? = null,
        end_timestamp: Long? = null,
        region: String? = null,
        batch_num: Int? = null,
        batch_size: Int? = null,
        signature_infos: List<SignatureInfo> = emptyList(),
        keys: List<TemporaryExposureKeyProto> = emptyList(),
        revised_keys: List<TemporaryExposureKeyProto> = emptyList(),
        unknownFields: ByteString = ByteString.EMPTY
) : Message<TemporaryExposureKeyExport, Nothing>(ADAPTER, unknownFields) {

    @WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
    /**
     * A null value means the field is absent, and the encoder writes nothing for it. A non-null
     * FIXED64 value always takes 8 bytes after its tag.
     */
    val start_timestamp: Long? = start_timestamp

    @WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#FIXED64"
    )
    val end_timestamp: Long? = end_timestamp

    @WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING"
    )
    val region: String? = region

    @WireField(
            tag = 4,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    /**
     * INT32 is varint-encoded, so small non-negative numbers are short, while a negative number
     * takes 10 bytes under the protobuf rules.
     */
    val batch_num: Int? = batch_num

    @WireField(
            tag = 5,
            adapter = "com.squareup.wire.ProtoAdapter#INT32"
    )
    val batch_size: Int? = batch_size

    @WireField(
            tag = 6,
            adapter = "org.cyrovio.gms.nearby.exposurenotification.proto.SignatureInfo#ADAPTER",
            label = WireField.Label.REPEATED
    )
    /**
     * immutableCopyOf makes a read-only copy, so later changes to the caller's list, such as
     * decode's mutable lists, do not reach this message.
     */
    val signature_infos: List<SignatureInfo> = immutableCopyOf("signature_infos", signature_infos)

    @WireField(
            tag = 7,
            adapter = "org.cyrovio.gms.nearby.exposurenotification.proto.TemporaryExposureKeyProto#ADAPTER",
            label = WireField.Label.REPEATED
    )
    val keys: List<TemporaryExposureKeyProto> = immutableCopyOf("keys", keys)

    @WireField(
            tag = 8,
            adapter = "org.cyrovio.gms.nearby.exposurenotification.proto.TemporaryExposureKeyProto#ADAPTER",
            label = WireField.Label.REPEATED
    )
    /**
     * Uses the same element adapter as keys. Only the tag, 7 or 8, decides which list a decoded
     * entry joins.
     */
    val revised_keys: List<TemporaryExposureKeyProto> = immutableCopyOf("revised_keys", revised_keys)

    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws. The HIDDEN level stops Kotlin source from calling it, and Kotlin callers
     * change fields through copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TemporaryExposureKeyExport) return false
        // Two messages with the same known fields but different unknown bytes are not equal. Lists
        // are compared element by element in order.
        return unknownFields == other.unknownFields
                && start_timestamp == other.start_timestamp
                && end_timestamp == other.end_timestamp
                && region == other.region
                && batch_num == other.batch_num
                && batch_size == other.batch_size
                && signature_infos == other.signature_infos
                && keys == other.keys
                && revised_keys == other.revised_keys
    }

    override fun hashCode(): Int {
        // A zero value means the hash is not cached yet. A message whose real hash is 0 is
        // recomputed on every call but still gives the same result, because no field can change.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies by 37 and adds the field's hash. A null adds 0, so a null
            // start_timestamp and 0L give the same step, since the hash of 0L is 0.
            result = result * 37 + (start_timestamp?.hashCode() ?: 0)
            result = result * 37 + (end_timestamp?.hashCode() ?: 0)
            result = result * 37 + (region?.hashCode() ?: 0)
            result = result * 37 + (batch_num?.hashCode() ?: 0)
            result = result * 37 + (batch_size?.hashCode() ?: 0)
            result = result * 37 + signature_infos.hashCode()
            result = result * 37 + keys.hashCode()
            result = result * 37 + revised_keys.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (start_timestamp != null) result += """start_timestamp=$start_timestamp"""
        if (end_timestamp != null) result += """end_timestamp=$end_timestamp"""
        // region goes through sanitize before it is printed, and unknownFields never appear in the
        // string.
        if (region != null) result += """region=${sanitize(region)}"""
        if (batch_num != null) result += """batch_num=$batch_num"""
        if (batch_size != null) result += """batch_size=$batch_size"""
        if (signature_infos.isNotEmpty()) result += """signature_infos=$signature_infos"""
        if (keys.isNotEmpty()) result += """keys=$keys"""
        if (revised_keys.isNotEmpty()) result += """revised_keys=$revised_keys"""
        // For example, a message with only batch_num 1 and batch_size 3 prints
        // "TemporaryExposureKeyExport{batch_num=1, batch_size=3}", and an empty message prints
        // "TemporaryExposureKeyExport{}".
        return result.joinToString(prefix = "TemporaryExposureKeyExport{", separator = ", ", postfix = "}")
    }

    /**
     * Each argument defaults to the current value. The new instance goes through the constructor,
     * so any lists passed in are copied again.
     */
    fun copy(
            start_timestamp: Long? = this.start_timestamp,
            end_timestamp: Long? = this.end_timestamp,
            region: String? = this.region,
            batch_num: Int? = this.batch_num,
            batch_size: Int? = this.batch_size,
            signature_infos: List<SignatureInfo> = this.signature_infos,
            keys: List<TemporaryExposureKeyProto> = this.keys,
            revised_keys: List<TemporaryExposureKeyProto> = this.revised_keys,
            unknownFields: ByteString = this.unknownFields
    ): TemporaryExposureKeyExport = TemporaryExposureKeyExport(start_timestamp, end_timestamp, region, batch_num, batch_size, signature_infos, keys, revised_keys, unknownFields)

    companion object {
        // @JvmField exposes ADAPTER as a static field for Java callers. It is the same adapter
        // that the @WireField entries above name with "#ADAPTER".
        @JvmField
        val ADAPTER: ProtoAdapter<TemporaryExposureKeyExport> = object : ProtoAdapter<TemporaryExposureKeyExport>(
                FieldEncoding.LENGTH_DELIMITED,
                TemporaryExposureKeyExport::class,
                "type.googleapis.com/org.cyrovio.gms.nearby.exposurenotification.proto.TemporaryExposureKeyExport"
        ) {
            // This must equal the byte count encode produces, because length-delimited framing
            // depends on it. Absent scalars and empty lists add 0.
            override fun encodedSize(value: TemporaryExposureKeyExport): Int = ProtoAdapter.FIXED64.encodedSizeWithTag(1, value.start_timestamp) + ProtoAdapter.FIXED64.encodedSizeWithTag(2, value.end_timestamp) + ProtoAdapter.STRING.encodedSizeWithTag(3, value.region) + ProtoAdapter.INT32.encodedSizeWithTag(4, value.batch_num) + ProtoAdapter.INT32.encodedSizeWithTag(5, value.batch_size) + SignatureInfo.ADAPTER.asRepeated().encodedSizeWithTag(6, value.signature_infos) + TemporaryExposureKeyProto.ADAPTER.asRepeated().encodedSizeWithTag(7, value.keys) + TemporaryExposureKeyProto.ADAPTER.asRepeated().encodedSizeWithTag(8, value.revised_keys) + value.unknownFields.size

            override fun encode(writer: ProtoWriter, value: TemporaryExposureKeyExport) {
                // The order of the tags here fixes the byte layout. Unknown bytes go last, so
                // after a round trip they follow every known field.
                ProtoAdapter.FIXED64.encodeWithTag(writer, 1, value.start_timestamp)
                ProtoAdapter.FIXED64.encodeWithTag(writer, 2, value.end_timestamp)
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.region)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.batch_num)
                ProtoAdapter.INT32.encodeWithTag(writer, 5, value.batch_size)
                // asRepeated writes each element as its own tag-6 length-delimited record. An
                // empty list writes nothing.
                SignatureInfo.ADAPTER.asRepeated().encodeWithTag(writer, 6, value.signature_infos)
                TemporaryExposureKeyProto.ADAPTER.asRepeated().encodeWithTag(writer, 7, value.keys)
                TemporaryExposureKeyProto.ADAPTER.asRepeated().encodeWithTag(writer, 8, value.revised_keys)
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TemporaryExposureKeyExport {
                var start_timestamp: Long? = null
                var end_timestamp: Long? = null
                var region: String? = null
                var batch_num: Int? = null
                var batch_size: Int? = null
                val signature_infos = mutableListOf<SignatureInfo>()
                val keys = mutableListOf<TemporaryExposureKeyProto>()
                val revised_keys = mutableListOf<TemporaryExposureKeyProto>()
                // forEachTag visits every field in the input and returns the bytes that
                // readUnknownField collected. If a scalar tag appears twice, the later value
                // overwrites the earlier one, and repeated tags append in the order they arrive.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> start_timestamp = ProtoAdapter.FIXED64.decode(reader)
                        2 -> end_timestamp = ProtoAdapter.FIXED64.decode(reader)
                        3 -> region = ProtoAdapter.STRING.decode(reader)
                        4 -> batch_num = ProtoAdapter.INT32.decode(reader)
                        5 -> batch_size = ProtoAdapter.INT32.decode(reader)
                        6 -> signature_infos.add(SignatureInfo.ADAPTER.decode(reader))
                        7 -> keys.add(TemporaryExposureKeyProto.ADAPTER.decode(reader))
                        // A tag-8 entry is decoded exactly like a tag-7 entry but goes into its
                        // own list.
                        8 -> revised_keys.add(TemporaryExposureKeyProto.ADAPTER.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                // The mutable lists are handed over here, and the constructor turns them into
                // read-only copies.
                return TemporaryExposureKeyExport(
                        start_timestamp = start_timestamp,
                        end_timestamp = end_timestamp,
                        region = region,
                        batch_num = batch_num,
                        batch_size = batch_size,
                        signature_infos = signature_infos,
                        keys = keys,
                        revised_keys = revised_keys,
                        unknownFields = unknownFields
                )
            }

            // Each nested element is redacted through its own adapter, and unknown bytes are
            // dropped. The scalar fields are copied unchanged.
            override fun redact(value: TemporaryExposureKeyExport): TemporaryExposureKeyExport = value.copy(
                    signature_infos = value.signature_infos.redactElements(SignatureInfo.ADAPTER),
                    keys = value.keys.redactElements(TemporaryExposureKeyProto.ADAPTER),
                    revised_keys = value.revised_keys.redactElements(TemporaryExposureKeyProto.ADAPTER),
                    unknownFields = ByteString.EMPTY
            )
        }
    }
}
