/*
 * Holds a protobuf message with a repeated list of TEKSignature entries under field tag 1, plus
 * any unrecognised fields kept as raw bytes. The companion ADAPTER does the wire work: encode
 * writes each signature and then appends the unknown bytes, decode gathers tag-1 entries and keeps
 * other tags as unknown fields, and redact drops unknown fields and redacts each element.
 * Instances are immutable, so copy builds a new one, and hashCode caches its value in the base
 * class.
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
import okio.ByteString

class TEKSignatureList(
  signatures: List<TEKSignature> = emptyList(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<TEKSignatureList, Nothing>(ADAPTER, unknownFields) {
  @field:WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.nearby.exposurenotification.proto.TEKSignature#ADAPTER",
    label = WireField.Label.REPEATED
  )
  /**
   * The caller's list is copied into an immutable list, so later changes to that list do not reach
   * this message.
   */
  val signatures: List<TEKSignature> = immutableCopyOf("signatures", signatures)

  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  /**
   * Kotlin callers use copy instead, and any call here throws AssertionError.
   */
  override fun newBuilder(): Nothing = throw AssertionError()

  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is TEKSignatureList) return false
    if (unknownFields != other.unknownFields) return false
    return signatures == other.signatures
  }

  override fun hashCode(): Int {
    var result = super.hashCode
    // Zero means the hash has not been computed yet, so a combined hash that is really 0 is
    // recomputed on every call.
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + signatures.hashCode()
      super.hashCode = result
    }
    return result
  }

  override fun toString(): String {
    val result = mutableListOf<String>()
    // An empty list is left out, so an empty message prints as "TEKSignatureList{}".
    if (signatures.isNotEmpty()) result += """signatures=$signatures"""
    return result.joinToString(prefix = "TEKSignatureList{", separator = ", ", postfix = "}")
  }

  fun copy(
    signatures: List<TEKSignature> = this.signatures,
    unknownFields: ByteString = this.unknownFields
  ): TEKSignatureList = TEKSignatureList(signatures, unknownFields)

  companion object {
    @JvmField
    val ADAPTER: ProtoAdapter<TEKSignatureList> = object : ProtoAdapter<TEKSignatureList>(
      FieldEncoding.LENGTH_DELIMITED, 
      TEKSignatureList::class, 
      "type.googleapis.com/org.cyrovio.gms.nearby.exposurenotification.proto.TEKSignatureList"
    ) {
      override fun encodedSize(value: TEKSignatureList): Int {
        // Unknown bytes count toward the size because encode writes them back unchanged after the
        // signatures.
        var size = value.unknownFields.size
        size += TEKSignature.ADAPTER.asRepeated().encodedSizeWithTag(1, value.signatures)
        return size
      }

      override fun encode(writer: ProtoWriter, value: TEKSignatureList) {
        TEKSignature.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.signatures)
        writer.writeBytes(value.unknownFields)
      }

      override fun decode(reader: ProtoReader): TEKSignatureList {
        val signatures = mutableListOf<TEKSignature>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            // Each tag-1 record adds one element in wire order, so repeated occurrences build up
            // the list rather than replacing it.
            1 -> signatures.add(TEKSignature.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return TEKSignatureList(
          signatures = signatures,
          unknownFields = unknownFields
        )
      }

      override fun redact(value: TEKSignatureList): TEKSignatureList = value.copy(
        signatures = value.signatures.redactElements(TEKSignature.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }
  }
}
