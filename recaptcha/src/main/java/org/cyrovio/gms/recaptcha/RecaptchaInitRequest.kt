/*
 * Defines an immutable protobuf message with one optional nested message field at tag 2. Its
 * nested Data type carries three optional strings at tags 1 to 3. Each class passes its companion
 * ADAPTER to the Message base, and that adapter sizes, encodes, decodes and redacts the class. The
 * outer adapter hands tag 2 to Data.ADAPTER for every one of these operations. Bytes under tags
 * the decoders don't recognize are kept in unknownFields and written back after the known fields,
 * so a decode-then-encode cycle keeps them; copy builds changed versions instead of mutating.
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

/**
 * Only tag 2 is declared, so a tag-1 record arriving at this level is not read as data_ but ends
 * up in unknownFields; data_ is null when tag 2 is absent from the bytes.
 */
class RecaptchaInitRequest(
    @field:WireField(
        tag = 2,
        adapter = "org.cyrovio.gms.recaptcha.RecaptchaInitRequest\$Data#ADAPTER",
        declaredName = "data",
        schemaIndex = 0,
    )
    val data_: Data? = null,
    unknownFields: ByteString = ByteString.EMPTY,
) : Message<RecaptchaInitRequest, Nothing>(ADAPTER, unknownFields) {
    @Deprecated(
        message = "Shouldn't be used in Kotlin",
        level = DeprecationLevel.HIDDEN,
    )
    /**
     * Always throws, so new values come from the constructor or copy.
     */
    override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Parameters default to the current values, so copy(data_ = other) keeps the existing
     * unknownFields.
     */
    fun copy(data_: Data? = this.data_, unknownFields: ByteString = this.unknownFields): RecaptchaInitRequest = RecaptchaInitRequest(data_, unknownFields)

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is RecaptchaInitRequest) return false
        // Unknown bytes take part in equality, so two messages with equal data_ but different
        // unrecognized records are not equal.
        if (unknownFields != other.unknownFields) return false
        if (data_ != other.data_) return false
        return true
    }

    override fun hashCode(): Int {
        // hashCode is a cache from the Message base in which 0 means not yet computed; a message
        // whose hash really works out to 0 recomputes on every call and gets the same value each
        // time, because the fields never change.
        var result = hashCode
        if (result == 0) {
            result = unknownFields.hashCode()
            // In Kotlin, hashCode on a null data_ yields 0, so an absent field only multiplies the
            // running result by 37.
            result = result * 37 + data_.hashCode()
            hashCode = result
        }
        return result
    }

    override fun toString(): String {
        val result = mutableListOf<String>()
        // Null fields are left out, so an empty message prints as RecaptchaInitRequest{}; the
        // nested value prints through Data's own toString.
        if (data_ != null) result += """data_=$data_"""
        return result.joinToString(prefix = "RecaptchaInitRequest{", separator = ", ", postfix = "}")
    }

    /**
     * Each string is null when its tag is missing from the bytes; a zero-length string on the wire
     * decodes to "" and stays distinct from null.
     */
    class Data(
        @field:WireField(
            tag = 1,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 0,
        )
        val siteKey: String? = null,
        @field:WireField(
            tag = 2,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 1,
        )
        val packageName: String? = null,
        @field:WireField(
            tag = 3,
            adapter = "com.squareup.wire.ProtoAdapter#STRING",
            schemaIndex = 2,
        )
        val version: String? = null,
        unknownFields: ByteString = ByteString.EMPTY,
    ) : Message<Data, Nothing>(ADAPTER, unknownFields) {
        @Deprecated(
            message = "Shouldn't be used in Kotlin",
            level = DeprecationLevel.HIDDEN,
        )
        override fun newBuilder(): Nothing = throw AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

        fun copy(
            siteKey: String? = this.siteKey,
            packageName: String? = this.packageName,
            version: String? = this.version,
            unknownFields: ByteString = this.unknownFields,
        ): Data = Data(siteKey, packageName, version, unknownFields)

        override fun equals(other: Any?): Boolean {
            if (other === this) return true
            if (other !is Data) return false
            if (unknownFields != other.unknownFields) return false
            if (siteKey != other.siteKey) return false
            if (packageName != other.packageName) return false
            if (version != other.version) return false
            return true
        }

        override fun hashCode(): Int {
            var result = hashCode
            if (result == 0) {
                result = unknownFields.hashCode()
                result = result * 37 + siteKey.hashCode()
                result = result * 37 + packageName.hashCode()
                result = result * 37 + version.hashCode()
                hashCode = result
            }
            return result
        }

        override fun toString(): String {
            val result = mutableListOf<String>()
            // Null fields are omitted and present ones pass through sanitize, e.g. Data(siteKey =
            // "k") prints only one siteKey entry inside Data{...}.
            if (siteKey != null) result += """siteKey=${sanitize(siteKey)}"""
            if (packageName != null) result += """packageName=${sanitize(packageName)}"""
            if (version != null) result += """version=${sanitize(version)}"""
            return result.joinToString(prefix = "Data{", separator = ", ", postfix = "}")
        }

        companion object {
            @JvmField
            val ADAPTER: ProtoAdapter<Data> = object : ProtoAdapter<Data>(
                FieldEncoding.LENGTH_DELIMITED, 
                Data::class, 
                "type.googleapis.com/RecaptchaInitRequest.Data", 
                Syntax.PROTO_3, 
                null, 
                "recaptcha.proto"
            ) {
                // Must equal the byte count that both encode methods write. Each non-null string
                // costs a one-byte key, its length varint and its UTF-8 bytes: siteKey "abc" adds
                // 1 + 1 + 3 = 5, and a null field adds 0. Unknown bytes are counted raw because
                // they are written back verbatim.
                override fun encodedSize(value: Data): Int {
                    var size = value.unknownFields.size
                    size += ProtoAdapter.STRING.encodedSizeWithTag(1, value.siteKey)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(2, value.packageName)
                    size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.version)
                    return size
                }

                // Writes fields in ascending tag order, skipping null ones, then appends
                // unknownFields unchanged.
                override fun encode(writer: ProtoWriter, value: Data) {
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.siteKey)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.packageName)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
                    writer.writeBytes(value.unknownFields)
                }

                // ReverseProtoWriter fills its buffer from the end, so these calls run opposite to
                // the forward encode to yield the same layout: tags 1, 2, 3, then the unknown
                // bytes. Reordering them would change the output bytes.
                override fun encode(writer: ReverseProtoWriter, value: Data) {
                    writer.writeBytes(value.unknownFields)
                    ProtoAdapter.STRING.encodeWithTag(writer, 3, value.version)
                    ProtoAdapter.STRING.encodeWithTag(writer, 2, value.packageName)
                    ProtoAdapter.STRING.encodeWithTag(writer, 1, value.siteKey)
                }

                // forEachTag visits each record and returns the collected unknown bytes. A tag
                // seen twice overwrites the earlier value, so the last siteKey wins; unrecognized
                // tags go through readUnknownField so they land in unknownFields.
                override fun decode(reader: ProtoReader): Data {
                    var siteKey: String? = null
                    var packageName: String? = null
                    var version: String? = null
                    val unknownFields = reader.forEachTag { tag ->
                        when (tag) {
                            1 -> siteKey = ProtoAdapter.STRING.decode(reader)
                            2 -> packageName = ProtoAdapter.STRING.decode(reader)
                            3 -> version = ProtoAdapter.STRING.decode(reader)
                            else -> reader.readUnknownField(tag)
                        }
                    }
                    return Data(
                        siteKey = siteKey,
                        packageName = packageName,
                        version = version,
                        unknownFields = unknownFields
                    )
                }

                // Keeps all three strings, since none is marked for redaction, and drops only the
                // unknown bytes.
                override fun redact(value: Data): Data = value.copy(
                    unknownFields = ByteString.EMPTY
                )
            }

            private const val serialVersionUID: Long = 0L
        }
    }

    companion object {
        @JvmField
        val ADAPTER: ProtoAdapter<RecaptchaInitRequest> = object : ProtoAdapter<RecaptchaInitRequest>(
            FieldEncoding.LENGTH_DELIMITED, 
            RecaptchaInitRequest::class, 
            "type.googleapis.com/RecaptchaInitRequest", 
            Syntax.PROTO_3, 
            null, 
            "recaptcha.proto"
        ) {
            override fun encodedSize(value: RecaptchaInitRequest): Int {
                var size = value.unknownFields.size
                // A null data_ adds 0. Otherwise it adds a one-byte tag-2 key, the nested length
                // varint and the nested encodedSize, e.g. a Data holding only siteKey "abc" gives
                // 1 + 1 + 5 = 7.
                size += Data.ADAPTER.encodedSizeWithTag(2, value.data_)
                return size
            }

            override fun encode(writer: ProtoWriter, value: RecaptchaInitRequest) {
                // The nested message goes out as one length-delimited record before the unknown
                // bytes.
                Data.ADAPTER.encodeWithTag(writer, 2, value.data_)
                writer.writeBytes(value.unknownFields)
            }

            override fun encode(writer: ReverseProtoWriter, value: RecaptchaInitRequest) {
                // Mirrors the forward encode in reverse so both writers produce identical bytes.
                writer.writeBytes(value.unknownFields)
                Data.ADAPTER.encodeWithTag(writer, 2, value.data_)
            }

            override fun decode(reader: ProtoReader): RecaptchaInitRequest {
                var data_: Data? = null
                val unknownFields = reader.forEachTag { tag ->
                    when (tag) {
                        // A second tag-2 record replaces the earlier Data outright rather than
                        // merging with it field by field.
                        2 -> data_ = Data.ADAPTER.decode(reader)
                        else -> reader.readUnknownField(tag)
                    }
                }
                return RecaptchaInitRequest(
                    data_ = data_,
                    unknownFields = unknownFields
                )
            }

            // Recurses into data_ through Data.ADAPTER so unknown bytes are cleared at both
            // levels; a null data_ stays null.
            override fun redact(value: RecaptchaInitRequest): RecaptchaInitRequest = value.copy(
                data_ = value.data_?.let(Data.ADAPTER::redact),
                unknownFields = ByteString.EMPTY
            )
        }

        private const val serialVersionUID: Long = 0L
    }
}
