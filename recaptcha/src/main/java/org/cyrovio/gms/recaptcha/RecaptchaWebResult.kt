/*
 * Holds a proto3 message with two optional strings and an optional int32 under tags 1 to 3, and
 * converts it to and from protobuf bytes through the companion ADAPTER, which the Message base
 * class receives at construction. Decoding reads tag by tag, fills the matching field and keeps
 * bytes of any unrecognized tag in unknownFields. Encoding writes those bytes back out, so unknown
 * data survives a decode and re-encode. equals and hashCode include those retained bytes as well
 * as the three fields.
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
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RecaptchaWebResult(
        @field:WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 0)
        val requestToken: String? = null,
        @field:WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#STRING", schemaIndex = 1)
        val token: String? = null,
        @field:WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#INT32", schemaIndex = 2)
        val code: Int? = null,
        unknownFields: ByteString = ByteString.EMPTY
) : Message<RecaptchaWebResult, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN
    )
    /**
     * Always throws AssertionError, so new values must come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RecaptchaWebResult) return false
        if (unknownFields != other.unknownFields) return false
        if (requestToken != other.requestToken) return false
        if (token != other.token) return false
        if (code != other.code) return false
        return true
    }

    override fun hashCode(): Int {
        // The base class stores 0 to mean "not computed yet", so the hash is cached after the
        // first call; a message whose real hash is 0 is recomputed each time.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each step multiplies the running value by 37 and adds the next field's hash, with
            // null counting as 0; for example, a code of 5 adds exactly 5 at the last step,
            // because an Int hashes to itself.
            result = result * 37 + (requestToken?.hashCode() ?: 0)
            result = result * 37 + (token?.hashCode() ?: 0)
            result = result * 37 + (code?.hashCode() ?: 0)
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out and the string fields pass through sanitize, so a message with
        // only code 7 prints as RecaptchaWebResult{code=7}.
        if (requestToken != null) result += "requestToken=${sanitize(requestToken)}"
        if (token != null) result += "token=${sanitize(token)}"
        if (code != null) result += "code=$code"
        return result.joinToString(prefix = "RecaptchaWebResult{", separator = ", ", postfix = "}")
    }

    fun copy(
            requestToken: String? = this.requestToken,
            token: String? = this.token,
            code: Int? = this.code,
            unknownFields: ByteString = this.unknownFields
    ): RecaptchaWebResult = RecaptchaWebResult(requestToken, token, code, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RecaptchaWebResult> = object : ProtoAdapter<RecaptchaWebResult>(
                FieldEncoding.LENGTH_DELIMITED,
                RecaptchaWebResult::class,
                "type.googleapis.com/RecaptchaWebResult",
                Syntax.PROTO_3,
                null,
                "recaptcha.proto"
        ) {
            override fun encodedSize(value: RecaptchaWebResult): Int {
                var size = value.unknownFields.size
                // A null field adds 0 bytes, so a message with no fields set has a size equal to
                // its unknown bytes alone.
                size += STRING.encodedSizeWithTag(1, value.requestToken)
                size += STRING.encodedSizeWithTag(2, value.token)
                size += INT32.encodedSizeWithTag(3, value.code)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RecaptchaWebResult) {
                // Known fields are written in ascending tag order, then the retained unknown bytes
                // are appended unchanged.
                STRING.encodeWithTag(writer, 1, value.requestToken)
                STRING.encodeWithTag(writer, 2, value.token)
                INT32.encodeWithTag(writer, 3, value.code)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RecaptchaWebResult) {
                // ReverseProtoWriter fills its output from the end backward, so the calls run in
                // the opposite order to the forward encoder to produce the same byte layout.
                writer.writeBytes(value.unknownFields)
                INT32.encodeWithTag(writer, 3, value.code)
                STRING.encodeWithTag(writer, 2, value.token)
                STRING.encodeWithTag(writer, 1, value.requestToken)
            }

            override fun decode(reader: ProtoReader): RecaptchaWebResult {
                var requestToken: String? = null
                var token: String? = null
                var code: Int? = null
                // forEachTag returns the bytes of every tag passed to readUnknownField; if a tag
                // repeats, the later value overwrites the earlier one.
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> requestToken = STRING.decode(reader)
                        2 -> token = STRING.decode(reader)
                        3 -> code = INT32.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RecaptchaWebResult(
                        requestToken = requestToken,
                        token = token,
                        code = code,
                        unknownFields = unknownFields
                )
            }

            // Keeps all three fields and drops only the unknown bytes.
            override fun redact(value: RecaptchaWebResult): RecaptchaWebResult = value.copy(
                    unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
