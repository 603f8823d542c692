/*
 * Defines the protobuf message for one temporary exposure key as an immutable Wire message, along
 * with its report-type enum and the adapter that converts it to and from wire bytes. Each of the
 * six fields is nullable, and null means the tag was absent. Decoding fills local variables tag by
 * tag and then builds one instance. Encoding writes each field that is not null and then appends
 * any unknown fields it kept. The equals, hashCode, toString and copy methods treat those kept
 * unknown bytes as part of the value, so a message decoded and then re-encoded keeps tags it does
 * not model.
 */
package org.cyrovio.gms.nearby.exposurenotification.proto

import com.squareup.wire.EnumAdapter
import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireEnum
import com.squareup.wire.WireField
import okio.ByteString
import kotlin.DeprecationLevel

/**
 * Every property defaults to null, so a message built with no arguments encodes to just its
 * unknownFields bytes, which start out empty.
 */
class TemporaryExposureKeyProto(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#BYTES"
    ) val key_data: ByteString? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    ) @Deprecated(message = "transmission_risk_level is deprecated") val transmission_risk_level: Int? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    ) val rolling_start_interval_number: Int? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#INT32"
    ) val rolling_period: Int? = null,
    @field:WireField(
        tag = 5,
        adapter = "org.cyrovio.gms.nearby.exposurenotification.proto.TemporaryExposureKeyProto${'$'}ReportType#ADAPTER"
    ) val report_type: ReportType? = null,
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#SINT32"
    ) val days_since_onset_of_symptoms: Int? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TemporaryExposureKeyProto, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    /**
     * The builder is hidden from Kotlin and throws if called through Java; copy is the way to
     * derive a changed instance.
     */
    override fun newBuilder(): Nothing = throw AssertionError()

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TemporaryExposureKeyProto) return false
        // Two messages with equal fields but different retained unknown bytes are not equal, so a
        // decoded message can differ from one built by hand with the same values.
        return unknownFields == other.unknownFields
                && key_data == other.key_data
                && transmission_risk_level == other.transmission_risk_level
                && rolling_start_interval_number == other.rolling_start_interval_number
                && rolling_period == other.rolling_period
                && report_type == other.report_type
                && days_since_onset_of_symptoms == other.days_since_onset_of_symptoms
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class's hashCode slot, and 0 means not yet computed. A
        // message whose combined hash really is 0 is recomputed on every call, which gives the
        // same result each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (key_data?.hashCode() ?: 0)
            result = result * 37 + (transmission_risk_level?.hashCode() ?: 0)
            result = result * 37 + (rolling_start_interval_number?.hashCode() ?: 0)
            result = result * 37 + (rolling_period?.hashCode() ?: 0)
            result = result * 37 + (report_type?.hashCode() ?: 0)
            result = result * 37 + (days_since_onset_of_symptoms?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    /**
     * Null fields are left out entirely, so a message holding only rolling_period 144 prints as
     * TemporaryExposureKeyProto{rolling_period=144}. Unknown fields are never printed.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (key_data != null) result += """key_data=$key_data"""
        if (transmission_risk_level != null) result += """transmission_risk_level=$transmission_risk_level"""
        if (rolling_start_interval_number != null) result += """rolling_start_interval_number=$rolling_start_interval_number"""
        if (rolling_period != null) result += """rolling_period=$rolling_period"""
        if (report_type != null) result += """report_type=$report_type"""
        if (days_since_onset_of_symptoms != null) result += """days_since_onset_of_symptoms=$days_since_onset_of_symptoms"""
        return result.joinToString(prefix = "TemporaryExposureKeyProto{", separator = ", ", postfix = "}")
    }

    /**
     * Each parameter defaults to the current value, so copy(report_type = null) changes only that
     * field and keeps the unknown bytes.
     */
    fun copy(
        key_data: ByteString? = this.key_data,
        transmission_risk_level: Int? = this.transmission_risk_level,
        rolling_start_interval_number: Int? = this.rolling_start_interval_number,
        rolling_period: Int? = this.rolling_period,
        report_type: ReportType? = this.report_type,
        days_since_onset_of_symptoms: Int? = this.days_since_onset_of_symptoms,
        unknownFields: ByteString = this.unknownFields
    ): TemporaryExposureKeyProto = TemporaryExposureKeyProto(
        key_data = key_data,
        transmission_risk_level = transmission_risk_level,
        rolling_start_interval_number = rolling_start_interval_number,
        rolling_period = rolling_period,
        report_type = report_type,
        days_since_onset_of_symptoms = days_since_onset_of_symptoms,
        unknownFields = unknownFields
    )
    /**
     * Each constant carries the integer written on the wire for tag 5; the enum order does not
     * affect encoding.
     */
    enum class ReportType(override val value: Int) : WireEnum {
        UNKNOWN(0),
        CONFIRMED_TEST(1),
        CONFIRMED_CLINICAL_DIAGNOSIS(2),
        SELF_REPORT(3),
        RECURSIVE(4),
        REVOKED(5);
        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<ReportType> = object : EnumAdapter<ReportType>(
                ReportType::class
            ) {
                // EnumAdapter calls this hook, and Wire raises EnumConstantNotFoundException when
                // it returns null, which decode catches below.
                override fun fromValue(value: Int): ReportType? = ReportType.fromValue(value)
            }
            @JvmStatic
            fun fromValue(`value`: Int): ReportType? = when (value) {
                0 -> ReportType.UNKNOWN
                1 -> ReportType.CONFIRMED_TEST
                2 -> ReportType.CONFIRMED_CLINICAL_DIAGNOSIS
                3 -> ReportType.SELF_REPORT
                4 -> ReportType.RECURSIVE
                5 -> ReportType.REVOKED
                else -> null
            }
        }
    }

    companion object {
        /**
         * This constant is not read anywhere in this file, and decode leaves rolling_period null
         * when tag 4 is missing instead of using it.
         */
        const val DEFAULT_ROLLING_PERIOD = 144

        @JvmField
        val ADAPTER: ProtoAdapter<TemporaryExposureKeyProto> = object : ProtoAdapter<TemporaryExposureKeyProto>(
            FieldEncoding.LENGTH_DELIMITED,
            TemporaryExposureKeyProto::class,
            "type.googleapis.com/org.cyrovio.gms.nearby.exposurenotification.proto.TemporaryExposureKeyProto"
        ) {
            // This total must match what encode writes byte for byte. encodedSizeWithTag counts 0
            // for a null value, so absent fields add nothing.
            override fun encodedSize(`value`: TemporaryExposureKeyProto): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.BYTES.encodedSizeWithTag(1, value.key_data)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.transmission_risk_level)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.rolling_start_interval_number)
                size += ProtoAdapter.INT32.encodedSizeWithTag(4, value.rolling_period)
                size += ReportType.ADAPTER.encodedSizeWithTag(5, value.report_type)
                // SINT32 zigzag-encodes, so -1 becomes 1 and takes a single varint byte, while a
                // negative INT32 such as field 2 or 3 takes ten bytes.
                size += ProtoAdapter.SINT32.encodedSizeWithTag(6, value.days_since_onset_of_symptoms)
                return size
            }

            override fun encode(writer: ProtoWriter, `value`: TemporaryExposureKeyProto) {
                ProtoAdapter.BYTES.encodeWithTag(writer, 1, value.key_data)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.transmission_risk_level)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.rolling_start_interval_number)
                ProtoAdapter.INT32.encodeWithTag(writer, 4, value.rolling_period)
                ReportType.ADAPTER.encodeWithTag(writer, 5, value.report_type)
                ProtoAdapter.SINT32.encodeWithTag(writer, 6, value.days_since_onset_of_symptoms)
                // Unknown fields are written after all known tags, whatever position they held in
                // the input.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TemporaryExposureKeyProto {
                var key_data: ByteString? = null
                var transmission_risk_level: Int? = null
                var rolling_start_interval_number: Int? = null
                var rolling_period: Int? = null
                var report_type: ReportType? = null
                var days_since_onset_of_symptoms: Int? = null
                // forEachTag hands each tag to the lambda and returns the bytes that
                // readUnknownField and addUnknownField saved. A tag that appears twice simply
                // overwrites the local, so the last value wins.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> key_data = ProtoAdapter.BYTES.decode(reader)
                        2 -> transmission_risk_level = ProtoAdapter.INT32.decode(reader)
                        3 -> rolling_start_interval_number = ProtoAdapter.INT32.decode(reader)
                        4 -> rolling_period = ProtoAdapter.INT32.decode(reader)
                        5 -> try {
                            report_type = ReportType.ADAPTER.decode(reader)
                        } catch (e: ProtoAdapter.EnumConstantNotFoundException) {
                            // An enum number this code does not know is kept as a raw varint under
                            // tag 5. For example, tag 5 with value 9 leaves report_type null, but
                            // encode still writes the 9 back out.
                            reader.addUnknownField(tag, FieldEncoding.VARINT, e.value.toLong())
                        }
                        6 -> days_since_onset_of_symptoms = ProtoAdapter.SINT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                // Any tag missing from the input stays null here, with no default applied.
                return TemporaryExposureKeyProto(
                    key_data = key_data,
                    transmission_risk_level = transmission_risk_level,
                    rolling_start_interval_number = rolling_start_interval_number,
                    rolling_period = rolling_period,
                    report_type = report_type,
                    days_since_onset_of_symptoms = days_since_onset_of_symptoms,
                    unknownFields = unknownFields
                )
            }

            // Only the unknown bytes are dropped; key_data and every other known field are kept
            // unchanged.
            override fun redact(`value`: TemporaryExposureKeyProto): TemporaryExposureKeyProto = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
