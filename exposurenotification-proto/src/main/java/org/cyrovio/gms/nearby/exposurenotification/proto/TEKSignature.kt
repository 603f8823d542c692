/*
 * Defines an immutable protobuf message that holds one nested SignatureInfo, two 32-bit integers
 * and a byte string, plus the Wire adapter that serialises it. For size, encoding, decoding and
 * redaction, the nested message is handled by delegating to SignatureInfo.ADAPTER at tag 1, so
 * behaviour of that adapter carries through here. As with SignatureInfo, every field is optional.
 * Unrecognised tags survive a decode and are written back after the known fields, and equality and
 * hashing take those retained bytes into account.
 */
package org.cyrovio.gms.nearby.exposurenotification.proto

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.WireField
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField
import okio.ByteString

/**
 * Ennumerates SignatureInfo items to allow for verification across a
 * set of signature files.
 */
class TEKSignature(
    @field:WireField(tag = 1, adapter = "org.cyrovio.gms.nearby.exposurenotification.proto.SignatureInfo#ADAPTER")
    val signature_info: SignatureInfo? = null,
    /**
     * Index of the signature within the set.
     */
    @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    val batch_num: Int? = null,
    /**
     * Total number of signatures.
     */
    @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32")
    val batch_size: Int? = null,
    /**
     * The signature.
     */
    @field:WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#BYTES")
    val signature: ByteString? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<TEKSignature, Nothing>(ADAPTER, unknownFields) {
    /**
     * This is hidden from Kotlin and throws if reached; modified instances are derived with copy.
     */
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw AssertionError()

    /**
     * signature_info is compared with SignatureInfo.equals, which itself includes that message's
     * unknown bytes, and signature is compared by ByteString content.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TEKSignature) return false
        if (unknownFields != other.unknownFields) return false
        if (signature_info != other.signature_info) return false
        if (batch_num != other.batch_num) return false
        if (batch_size != other.batch_size) return false
        if (signature != other.signature) return false
        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode
        // The hash is cached in the base class in the same way as SignatureInfo's, with 0 meaning
        // not yet computed; the nested message contributes its own cached hash, and null fields
        // contribute 0.
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + signature_info.hashCode()
            result = result * 37 + batch_num.hashCode()
            result = result * 37 + batch_size.hashCode()
            result = result * 37 + signature.hashCode()
            super.hashCode = result
        }
        return result
    }

    /**
     * Unlike SignatureInfo, values are not passed through sanitize: the nested message appears in
     * its own SignatureInfo{...} form and the signature in ByteString's toString form.
     */
    override fun toString(): String {
        val result = mutableListOf<String>()
        if (signature_info != null) result += """signature_info=$signature_info"""
        if (batch_num != null) result += """batch_num=$batch_num"""
        if (batch_size != null) result += """batch_size=$batch_size"""
        if (signature != null) result += """signature=$signature"""
        return result.joinToString(prefix = "TEKSignature{", separator = ", ", postfix = "}")
    }

    fun copy(
        signature_info: SignatureInfo? = this.signature_info,
        batch_num: Int? = this.batch_num,
        batch_size: Int? = this.batch_size,
        signature: ByteString? = this.signature,
        unknownFields: ByteString = this.unknownFields
    ): TEKSignature {
        return TEKSignature(signature_info, batch_num, batch_size, signature, unknownFields)
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<TEKSignature> = object : ProtoAdapter<TEKSignature>(
            FieldEncoding.LENGTH_DELIMITED, 
            TEKSignature::class, 
            "type.googleapis.com/org.cyrovio.gms.nearby.exposurenotification.proto.TEKSignature"
        ) {
            // For the nested message, encodedSizeWithTag counts its key and length prefix as well
            // as its body. For example, batch_num 1 takes 2 bytes: one key byte for tag 2 as a
            // varint, then the value 1. A negative INT32 is sign-extended to a 10-byte varint, so
            // it takes 11 bytes with its key.
            override fun encodedSize(value: TEKSignature): Int {
                var size = value.unknownFields.size
                size += SignatureInfo.ADAPTER.encodedSizeWithTag(1, value.signature_info)
                size += ProtoAdapter.INT32.encodedSizeWithTag(2, value.batch_num)
                size += ProtoAdapter.INT32.encodedSizeWithTag(3, value.batch_size)
                size += ProtoAdapter.BYTES.encodedSizeWithTag(4, value.signature)
                return size
            }

            override fun encode(writer: ProtoWriter, value: TEKSignature) {
                SignatureInfo.ADAPTER.encodeWithTag(writer, 1, value.signature_info)
                ProtoAdapter.INT32.encodeWithTag(writer, 2, value.batch_num)
                ProtoAdapter.INT32.encodeWithTag(writer, 3, value.batch_size)
                ProtoAdapter.BYTES.encodeWithTag(writer, 4, value.signature)
                // Retained unknown bytes go last, matching the count that encodedSize starts from.
                writer.writeBytes(value.unknownFields)
            }

            override fun decode(reader: ProtoReader): TEKSignature {
                var signature_info: SignatureInfo? = null
                var batch_num: Int? = null
                var batch_size: Int? = null
                var signature: ByteString? = null
                // A second tag 1 replaces the earlier SignatureInfo rather than combining with it,
                // and other repeated tags likewise keep the last value read; missing fields stay
                // null.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> signature_info = SignatureInfo.ADAPTER.decode(reader)
                        2 -> batch_num = ProtoAdapter.INT32.decode(reader)
                        3 -> batch_size = ProtoAdapter.INT32.decode(reader)
                        4 -> signature = ProtoAdapter.BYTES.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return TEKSignature(
                    signature_info = signature_info,
                    batch_num = batch_num,
                    batch_size = batch_size,
                    signature = signature,
                    unknownFields = unknownFields
                )
            }

            // Redaction recurses into the nested message, which also strips its unknown bytes,
            // while the batch numbers and the signature are kept.
            override fun redact(value: TEKSignature): TEKSignature = value.copy(
                signature_info = value.signature_info?.let(SignatureInfo.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }
    }
}
