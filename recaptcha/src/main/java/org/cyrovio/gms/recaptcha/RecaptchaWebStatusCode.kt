/*
 * Holds a proto3 message with a single optional int32 under tag 1 and converts it to and from
 * protobuf bytes through the companion ADAPTER. Any bytes under other tags are kept in
 * unknownFields on decode and written back on encode, and they take part in equality and hashing.
 */
package org.cyrovio.gms.recaptcha

import com.squareup.wire.FieldEncoding
import com.squareup.wire.Message
import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoReader
import com.squareup.wire.ProtoWriter
import com.squareup.wire.ReverseProtoWriter
import com.squareup.wire.Syntax
import com.squareup.wire.WireField
import okio.ByteString

class RecaptchaWebStatusCode(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 0)
        val code: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<RecaptchaWebStatusCode, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError; build instances with the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RecaptchaWebStatusCode) return false
        if (unknownFields != other.unknownFields) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        // A cached 0 means the hash has not been computed yet; the first call computes it as the
        // hash of the unknown bytes times 37 plus code, with null counting as 0.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + (code?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // An absent code yields RecaptchaWebStatusCode{}, and code 3 yields
        // RecaptchaWebStatusCode{code=3}.
        if (code != null) result += "code=$code"
        return result.joinToString(prefix = "RecaptchaWebStatusCode{", separator = ", ", postfix = "}")
    }

    fun copy(
            code: Int? = this.code,
            unknownFields: ByteString = this.unknownFields
    ): RecaptchaWebStatusCode = RecaptchaWebStatusCode(code, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RecaptchaWebStatusCode> = object : ProtoAdapter<RecaptchaWebStatusCode>(
                FieldEncoding.LENGTH_DELIMITED,
                RecaptchaWebStatusCode::class,
                "type.googleapis.com/RecaptchaWebStatusCode",
                Syntax.PROTO_3,
                null,
                "recaptcha.proto"
        ) {
            override fun encodedSize(value: RecaptchaWebStatusCode): Int {
                var size = value.unknownFields.size
                // A null code adds no bytes, so an empty message is as long as its unknown bytes
                // alone.
                size += INT32.encodedSizeWithTag(1, value.code)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RecaptchaWebStatusCode) {
                INT32.encodeWithTag(writer, 1, value.code)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RecaptchaWebStatusCode) {
                // The reverse writer builds output from the end backward, so the unknown bytes are
                // written first here so that they end up after tag 1, as they do in the forward
                // encoder.
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 1, value.code)
            }

            override fun decode(reader: ProtoReader): RecaptchaWebStatusCode {
                var code: Int? = null
                // Bytes under any tag other than 1 are collected into the returned unknownFields;
                // a repeated tag 1 keeps the last value read.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> code = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RecaptchaWebStatusCode(
                        code = code,
                        unknownFields = unknownFields
                )
            }

            // Keeps code and drops only the retained unknown bytes.
            override fun redact(value: RecaptchaWebStatusCode): RecaptchaWebStatusCode = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
