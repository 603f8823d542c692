/*
 * Defines an immutable proto3 message with one repeated string field at tag 1, plus any
 * unrecognized fields kept as raw bytes. The message passes the companion ADAPTER to its Message
 * base class, and the adapter does the sizing, encoding, decoding and redaction. Decoding appends
 * each tag-1 string in wire order and keeps every other tag as unknown bytes. Equality and hashing
 * both cover args and those unknown bytes.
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
import kotlin.DeprecationLevel
import okio.ByteString

@Suppress("unused")
class RecaptchaWebInvokeMultiParameter(
    args: List<String> = emptyList(),
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecaptchaWebInvokeMultiParameter, Nothing>(ADAPTER, unknownFields) {
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        label = WireField.Label.REPEATED,
        schemaIndex = 0,
    )
    /**
     * The list is stored through immutableCopyOf rather than as passed in. Equality, hashing and
     * encoding all read this stored list.
     */
    val args: List<String> = immutableCopyOf("args", args)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Calling this always throws, so a changed instance has to be made through copy instead.
     */
    override fun newBuilder() = throw
            AssertionError("Builders are deprecated and only available in a javaInterop build; " +
                    "see https://square.github.io/wire/wire_compiler/#kotlin")

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RecaptchaWebInvokeMultiParameter) return false
        // Unknown bytes count toward equality, so two messages with the same args but different
        // unrecognized fields are not equal.
        if (unknownFields != other.unknownFields) return false
        if (args != other.args) return false
        return true
    }

    override fun hashCode(): Int {
        // The hash is cached in the base class, where 0 means not yet computed. A message whose
        // hash really works out to 0 is therefore recomputed on every call.
        var result = super.hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            result = result * 37 + args.hashCode()
            super.hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
       // An empty list is left out, so an empty message prints as
       // "RecaptchaWebInvokeMultiParameter{}".
       if (args.isNotEmpty()) result += """args=${sanitize(args)}"""
        return result.joinToString(prefix = "RecaptchaWebInvokeMultiParameter{", separator = ", ", postfix = "}")
    }

    fun copy(args: List<String> = this.args, unknownFields: ByteString = this.unknownFields) = RecaptchaWebInvokeMultiParameter(args, unknownFields)

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RecaptchaWebInvokeMultiParameter> = object : ProtoAdapter<RecaptchaWebInvokeMultiParameter>(
            FieldEncoding.LENGTH_DELIMITED,
            RecaptchaWebInvokeMultiParameter::class,
            "type.googleapis.com/RecaptchaWebInvokeMultiParameter",
            Syntax.PROTO_3,
            null,
            "recaptcha.proto"
        ) {
            override fun encodedSize(value: RecaptchaWebInvokeMultiParameter): Int {
                var size = value.unknownFields.size
                // Each element gets its own key and length prefix. For example, args ["ab"] takes
                // 1 key byte, 1 length byte and 2 data bytes, which is 4 bytes.
                size += ProtoAdapter.STRING.asRepeated().encodedSizeWithTag(1, value.args)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RecaptchaWebInvokeMultiParameter) {
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.args)
                writer.writeBytes(value.unknownFields)
            }

            // The reverse writer fills from the end, so unknown bytes are written first. This way
            // they come out after args, the same layout as the forward encode.
            override fun encode(writer: ReverseProtoWriter, value: RecaptchaWebInvokeMultiParameter) {
                writer.writeBytes(value.unknownFields)
                ProtoAdapter.STRING.asRepeated().encodeWithTag(writer, 1, value.args)
            }

            override fun decode(reader: ProtoReader): RecaptchaWebInvokeMultiParameter {
                val args = mutableListOf<String>()
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // Each tag-1 occurrence adds one string, so duplicates are kept and the
                        // list order follows the wire order.
                        1 -> args.add(ProtoAdapter.STRING.decode(reader))
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RecaptchaWebInvokeMultiParameter(
                    args = args,
                    unknownFields = unknownFields
                )
            }

            // Redaction only drops the unknown bytes, and args is kept unchanged.
            override fun redact(value: RecaptchaWebInvokeMultiParameter): RecaptchaWebInvokeMultiParameter = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
