/*
 * Defines an immutable protobuf request message and the adapter that turns it into bytes and back.
 * The six named fields and any unrecognized bytes are held as constructor values. equals, hashCode
 * and toString all cover every field. ADAPTER is the only path to the wire format. It sizes,
 * writes and reads fields 1–6 and carries any tag it does not know through as unknownFields, so
 * bytes it cannot interpret are kept on re-encode.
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
import kotlin.DeprecationLevel
import kotlin.jvm.JvmField

/**
 * A null field means it is absent on the wire. additionalArgs is taken as a plain constructor
 * parameter so the body can store a copied map instead.
 */
class RecaptchaExecuteRequest(
    @field:WireField(
        tag = 1,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 0,
    )
    val token: String? = null,
    @field:WireField(
        tag = 2,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 1,
    )
    val action: String? = null,
    @field:WireField(
        tag = 3,
        adapter = "com.squareup.wire.ProtoAdapter#UINT64",
        schemaIndex = 2,
    )
    val timestamp: Long? = null,
    @field:WireField(
        tag = 4,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 3,
    )
    val dg: String? = null,
    additionalArgs: Map<String, String> = emptyMap(),
    @field:WireField(
        tag = 6,
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 5,
    )
    val verificationHistoryToken: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
) : Message<RecaptchaExecuteRequest, Nothing>(ADAPTER, unknownFields) {
    /**
     * The tag-5 annotation sits on the body property rather than on the constructor parameter,
     * because the stored value is the copy made below, not the argument itself.
     */
    @field:WireField(
        tag = 5,
        keyAdapter = "com.squareup.wire.ProtoAdapter#STRING",
        adapter = "com.squareup.wire.ProtoAdapter#STRING",
        schemaIndex = 4,
    )
    /**
     * Stores a copy of the map, so later changes to the caller's map cannot alter this message.
     * One such map is the mutable one that decode fills.
     */
    val additionalArgs: Map<String, String> = immutableCopyOf("additionalArgs", additionalArgs)

    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws; to change fields, call copy instead.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Unknown bytes count toward equality, so two messages with the same named fields but
     * different extra tags are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RecaptchaExecuteRequest) return false
        if (unknownFields != other.unknownFields) return false
        if (token != other.token) return false
        if (action != other.action) return false
        if (timestamp != other.timestamp) return false
        if (dg != other.dg) return false
        if (additionalArgs != other.additionalArgs) return false
        if (verificationHistoryToken != other.verificationHistoryToken) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache inherited from Message, and 0 means it has not been computed yet.
        // Caching is valid because every field is immutable. If the real hash happens to be 0, it
        // is recomputed on each call.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // Each field folds in with a multiplier of 37, and a null field adds 0.
            result = result * 37 + (token?.hashCode() ?: 0)
            result = result * 37 + (action?.hashCode() ?: 0)
            result = result * 37 + (timestamp?.hashCode() ?: 0)
            result = result * 37 + (dg?.hashCode() ?: 0)
            result = result * 37 + additionalArgs.hashCode()
            result = result * 37 + (verificationHistoryToken?.hashCode() ?: 0)
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Only fields that are set are listed, and string values go through sanitize. With nothing
        // set, the result is RecaptchaExecuteRequest{}.
        if (token != null) result += """token=${sanitize(token)}"""
        if (action != null) result += """action=${sanitize(action)}"""
        if (timestamp != null) result += """timestamp=$timestamp"""
        if (dg != null) result += """dg=${sanitize(dg)}"""
        if (additionalArgs.isNotEmpty()) result += """additionalArgs=$additionalArgs"""
        if (verificationHistoryToken != null) result += """verificationHistoryToken=${sanitize(verificationHistoryToken)}"""
        return result.joinToString(prefix = "RecaptchaExecuteRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Any argument left out keeps this message's value. The result is built through the
     * constructor, so additionalArgs is copied again.
     */
    fun copy(
        token: String? = this.token,
        action: String? = this.action,
        timestamp: Long? = this.timestamp,
        dg: String? = this.dg,
        additionalArgs: Map<String, String> = this.additionalArgs,
        verificationHistoryToken: String? = this.verificationHistoryToken,
        unknownFields: ByteString = this.unknownFields
    ): RecaptchaExecuteRequest = RecaptchaExecuteRequest(
        token,
        action,
        timestamp,
        dg,
        additionalArgs,
        verificationHistoryToken,
        unknownFields
    )

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RecaptchaExecuteRequest> = object : ProtoAdapter<RecaptchaExecuteRequest>(
            FieldEncoding.LENGTH_DELIMITED,
            RecaptchaExecuteRequest::class,
            "type.googleapis.com/RecaptchaExecuteRequest",
            Syntax.PROTO_3,
            null,
            "recaptcha.proto"
        ) {
            // Built lazily on first use. The map is written as one tag-5 entry per key/value pair.
            private val additionalArgsAdapter by lazy { ProtoAdapter.newMapAdapter<String, String>(STRING, STRING) }
            // The total must match exactly what encode writes. Each null field adds 0, so absent
            // fields take no space.
            override fun encodedSize(value: RecaptchaExecuteRequest): Int {
                var size = value.unknownFields.size
                size += STRING.encodedSizeWithTag(1, value.token)
                size += STRING.encodedSizeWithTag(2, value.action)
                size += UINT64.encodedSizeWithTag(3, value.timestamp)
                size += STRING.encodedSizeWithTag(4, value.dg)
                size += additionalArgsAdapter.encodedSizeWithTag(5, value.additionalArgs)
                size += STRING.encodedSizeWithTag(6, value.verificationHistoryToken)
                return size
            }

            // Writes fields in ascending tag order and appends unknown bytes last.
            override fun encode(writer: ProtoWriter, value: RecaptchaExecuteRequest) {
                STRING.encodeWithTag(writer, 1, value.token)
                STRING.encodeWithTag(writer, 2, value.action)
                UINT64.encodeWithTag(writer, 3, value.timestamp)
                STRING.encodeWithTag(writer, 4, value.dg)
                additionalArgsAdapter.encodeWithTag(writer, 5, value.additionalArgs)
                STRING.encodeWithTag(writer, 6, value.verificationHistoryToken)
                writer.writeBytes(value.unknownFields)
            }

            // This writer fills the buffer from the end backward. Calling the steps in exactly the
            // reverse order of the forward encode therefore yields the same byte layout.
            override fun encode(writer: ReverseProtoWriter, value: RecaptchaExecuteRequest) {
                writer.writeBytes(value.unknownFields)
                STRING.encodeWithTag(writer, 6, value.verificationHistoryToken)
                additionalArgsAdapter.encodeWithTag(writer, 5, value.additionalArgs)
                STRING.encodeWithTag(writer, 4, value.dg)
                UINT64.encodeWithTag(writer, 3, value.timestamp)
                STRING.encodeWithTag(writer, 2, value.action)
                STRING.encodeWithTag(writer, 1, value.token)
            }

            // Tags may arrive in any order, and a tag that never appears leaves its field null.
            // For a repeated scalar tag the last value wins: action sent as "a" then "b" ends up
            // "b". Map entries are merged with putAll, so a later duplicate key overwrites the
            // earlier one.
            override fun decode(reader: ProtoReader): RecaptchaExecuteRequest {
                var token: String? = null
                var action: String? = null
                var timestamp: Long? = null
                var dg: String? = null
                val additionalArgs = mutableMapOf<String, String>()
                var verificationHistoryToken: String? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        1 -> token = STRING.decode(reader)
                        2 -> action = STRING.decode(reader)
                        3 -> timestamp = UINT64.decode(reader)
                        4 -> dg = STRING.decode(reader)
                        5 -> additionalArgs.putAll(additionalArgsAdapter.decode(reader))
                        6 -> verificationHistoryToken = STRING.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RecaptchaExecuteRequest(
                    token = token,
                    action = action,
                    timestamp = timestamp,
                    dg = dg,
                    additionalArgs = additionalArgs,
                    verificationHistoryToken = verificationHistoryToken,
                    unknownFields = unknownFields
                )
            }

            // Clears only the unknown bytes; every named field, including the tokens, is kept
            // unchanged.
            override fun redact(value: RecaptchaExecuteRequest): RecaptchaExecuteRequest = value.copy(
                unknownFields = ByteString.EMPTY
            )
        }

        // Fixes the Java serialization version for this message class.
        private const val serialVersionUID: Long = 0L
    }
}
