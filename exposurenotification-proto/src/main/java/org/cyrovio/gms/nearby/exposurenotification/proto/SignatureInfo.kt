/*
 * Defines an immutable protobuf message of three optional strings, plus the Wire adapter that
 * converts it to and from bytes. Serialisation runs through ADAPTER. encodedSize and encode write
 * each non-null field under tags 3, 4 and 5 and then append the retained unknown bytes. decode
 * rebuilds an instance from a ProtoReader and keeps any unrecognised tags, so a later encode
 * passes them on. equals and hashCode both cover those unknown bytes, and copy is how a changed
 * instance is derived, because newBuilder cannot be used from Kotlin.
 */
package org.cyrovio.gms.nearby.exposurenotification.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireField
import com.squareup.wire.internal.sanitize
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Information about the key and algorithm used to generate an exposure
 * key export signature.
 */
class SignatureInfo(
    /**
     * An arbitrary version code for the public key used to verify the
     * signed export. This is arbitrary and could be a timestamp, incrementing
     * number, or other versioning scheme.
     */
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val verification_key_version: String? = null,
    /**
     * An arbitrary marker identifying the key. This is optional, and
     * applications should ignore the version if they do not known how to
     * interpret it.
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val verification_key_id: String? = null,
    /**
     * The name of the algorithm used to sign the export. This is the string
     * encoding the values from SignatureAndHashAlgorithm.
     */
    @field:WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#STRING")
    val signature_algorithm: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<SignatureInfo, Nothing>(ADAPTER, unknownFields) {
    /**
     * This is hidden from Kotlin callers and throws AssertionError if it is reached anyway; the
     * builder type parameter is Nothing, so copy takes its place.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * Equality includes unknownFields, so two instances with the same three strings but different
     * retained unknown bytes compare unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is SignatureInfo) return false
        if (unknownFields != other.unknownFields) return false
        if (verification_key_version != other.verification_key_version) return false
        if (verification_key_id != other.verification_key_id) return false
        if (signature_algorithm != other.signature_algorithm) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The result is cached in the Message base field, where 0 means not yet computed, so a
        // hash that happens to come out as 0 is recomputed on every call; a null field contributes
        // 0 through Kotlin's nullable hashCode.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + verification_key_version.hashCode()
            result = result * 37 + verification_key_id.hashCode()
            result = result * 37 + signature_algorithm.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Only non-null fields are listed, so an empty message prints as SignatureInfo{}, and string
     * values pass through Wire's sanitize before joining.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (verification_key_version != null) result +=
            """verification_key_version=${sanitize(verification_key_version)}"""
        if (verification_key_id != null) result +=
            """verification_key_id=${sanitize(verification_key_id)}"""
        if (signature_algorithm != null) result +=
            """signature_algorithm=${sanitize(signature_algorithm)}"""
        return result.joinToString(prefix = "SignatureInfo{", separator = ", ", postfix = "}")
    }

    fun copy(
        verification_key_version: String? = this.verification_key_version,
        verification_key_id: String? = this.verification_key_id,
        signature_algorithm: String? = this.signature_algorithm,
        unknownFields: ByteString = this.unknownFields
    ): SignatureInfo {
        return SignatureInfo(verification_key_version, verification_key_id, signature_algorithm, unknownFields)
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<SignatureInfo> = object : ProtoAdapter<SignatureInfo>(
            FieldEncoding.LENGTH_DELIMITED, 
            SignatureInfo::class, 
            "type.googleapis.com/org.cyrovio.gms.nearby.exposurenotification.proto.SignatureInfo"
        ) {
            // Null fields add nothing to the size. For example, verification_key_version "v1"
            // alone costs 4 bytes: one key byte for tag 3 as length-delimited, one length byte and
            // two payload bytes.
            override fun encodedSize(value: SignatureInfo): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.verification_key_version)
                size += ProtoAdapter.STRING.encodedSizeWithTag(4, value.verification_key_id)
                size += ProtoAdapter.STRING.encodedSizeWithTag(5, value.signature_algorithm)
                return size
            }

            override fun encode(writer: ProtoWriter, value: SignatureInfo) {
                ProtoAdapter.STRING.encodeWithTag(writer, 3, value.verification_key_version)
                ProtoAdapter.STRING.encodeWithTag(writer, 4, value.verification_key_id)
                ProtoAdapter.STRING.encodeWithTag(writer, 5, value.signature_algorithm)
                // Unknown bytes are written after the known fields, so re-encoding a decoded
                // message can move them relative to the input, though the total still matches
                // encodedSize.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): SignatureInfo {
                var verification_key_version: String? = null
                var verification_key_id: String? = null
                var signature_algorithm: String? = null
                // forEachTag reads fields until the message ends and returns the bytes gathered by
                // readUnknownField; a tag seen twice overwrites the earlier value, and absent
                // fields stay null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        3 -> verification_key_version = ProtoAdapter.STRING.decode(reader)
                        4 -> verification_key_id = ProtoAdapter.STRING.decode(reader)
                        5 -> signature_algorithm = ProtoAdapter.STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return SignatureInfo(
                    verification_key_version = verification_key_version,
                    verification_key_id = verification_key_id,
                    signature_algorithm = signature_algorithm,
                    unknownFields = unknownFields
                )
            }

            // No field carries a redaction marker, so only the unknown bytes are dropped.
            override fun redact(value: SignatureInfo): SignatureInfo = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
