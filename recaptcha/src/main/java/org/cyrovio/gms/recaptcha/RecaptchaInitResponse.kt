/*
 * Defines an immutable protobuf message with an optional string token at tag 1 and a repeated
 * string list at tag 3. The companion ProtoAdapter, handed to the Message base, sizes, encodes,
 * decodes and redacts it. Every member reads the list through the acceptableAdditionalArgs
 * property, not the constructor argument. Records under any other tag, tag 2 included, are carried
 * through in unknownFields.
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
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.sanitize
import okio.ByteString

class RecaptchaInitResponse(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val token: String? = null,
    acceptableAdditionalArgs: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecaptchaInitResponse, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 1,
    )
    /**
     * The property holds what immutableCopyOf returns for the constructor's list rather than that
     * list itself; equals, hashCode, toString, copy and the adapter all read this property.
     */
    val acceptableAdditionalArgs: List<String> = immutableCopyOf("acceptableAdditionalArgs", acceptableAdditionalArgs)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    fun copy(
        token: String? = this.token,
        acceptableAdditionalArgs: List<String> = this.acceptableAdditionalArgs,
        unknownFields: ByteString = this.unknownFields,
    ): RecaptchaInitResponse = RecaptchaInitResponse(token, acceptableAdditionalArgs, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RecaptchaInitResponse) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        // List equality compares element by element in order, so ["a", "b"] and ["b", "a"] differ.
        if (acceptableAdditionalArgs != other.acceptableAdditionalArgs) return false
        return true
    }

    override fun hashCode(): Int {
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // A null token contributes 0 here.
            result = result * 37 + token.hashCode()
            result = result * 37 + acceptableAdditionalArgs.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        if (token != null) result += """token=${sanitize(token)}"""
        // An empty list is omitted, just as a null token is.
        if (acceptableAdditionalArgs.isNotEmpty()) result += """acceptableAdditionalArgs=${sanitize(acceptableAdditionalArgs)}"""
        return result.joinToString(prefix = "RecaptchaInitResponse{", separator = ", ", postfix = "}")
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RecaptchaInitResponse> = object : ProtoAdapter<RecaptchaInitResponse>(
            FieldEncoding.LENGTH_DELIMITED, 
            RecaptchaInitResponse::class, 
            "type.googleapis.com/RecaptchaInitResponse", 
            Syntax.PROTO_3, 
            null, 
            "recaptcha.proto"
        ) {
            override fun encodedSize(value: RecaptchaInitResponse): Int {
                var size = value.unknownFields.size
                size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.token)
                // Strings are not packed, so each element is its own tag-3 record: ["a", "b"]
                // costs (1 + 1 + 1) * 2 = 6 bytes, and an empty list costs 0.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(3, value.acceptableAdditionalArgs)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RecaptchaInitResponse) {
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
                // Elements are written in list order, which decode preserves by appending.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.acceptableAdditionalArgs)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RecaptchaInitResponse) {
                writer.writeBytes(value.unknownFields)
                // Reversed call order so the bytes still read tag 1, then the tag-3 records, then
                // the unknown bytes.
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 3, value.acceptableAdditionalArgs)
                ProtoAdapter.STRING.encodeWithTag(writer, 1, value.token)
            }

            override fun decode(reader: ProtoReader): RecaptchaInitResponse {
                var token: String? = null
                // A fresh mutable list collects the elements; the constructor then stores it
                // through immutableCopyOf.
                val acceptableAdditionalArgs = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = ProtoAdapter.STRING.decode(reader)
                        // Every tag-3 record appends one element, so occurrences accumulate
                        // instead of replacing each other, unlike token, where the last tag-1
                        // value wins.
                        3 -> acceptableAdditionalArgs.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RecaptchaInitResponse(
                    token = token,
                    acceptableAdditionalArgs = acceptableAdditionalArgs,
                    unknownFields = unknownFields
                )
            }

            // Token and list are kept; only the unknown bytes are dropped.
            override fun redact(value: RecaptchaInitResponse): RecaptchaInitResponse = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
