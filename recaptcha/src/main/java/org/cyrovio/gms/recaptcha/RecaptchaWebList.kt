/*
 * Defines a proto3 message that holds a repeated list of Value entries, along with the Wire
 * adapters that size, encode, decode and redact it. Each Value carries at most one typed field: a
 * boolean, bytes, either of two string slots, one of three zigzag-encoded integers, a float or a
 * double. The list adapter passes each element to Value.ADAPTER through asRepeated, so both levels
 * follow the same tag loop. Decoding walks the tags, keeps any tag it does not recognise as raw
 * unknownFields bytes, and builds new instances. Both classes cache their hash in the hashCode
 * field inherited from Message, and use copy because their builders only throw.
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
import com.squareup.wire.internal.countNonNull
import com.squareup.wire.internal.immutableCopyOf
import com.squareup.wire.internal.redactElements
import com.squareup.wire.internal.sanitize
import okio.ByteString
import kotlin.jvm.JvmField

/**
 * Immutable message holding tag 1 as a repeated field of Value messages, plus any unrecognised
 * wire bytes carried in unknownFields so they survive a decode and re-encode.
 */
class RecaptchaWebList(
  values: List<Value> = listOf(),
  unknownFields: ByteString = ByteString.EMPTY
) : Message<RecaptchaWebList, Nothing>(ADAPTER, unknownFields) {
  @WireField(
    tag = 1,
    adapter = "org.cyrovio.gms.recaptcha.RecaptchaWebList${'$'}Value#ADAPTER",
    label = WireField.Label.REPEATED,
    schemaIndex = 0
  )
  val values: List<Value> = immutableCopyOf("values", values)

  /**
   * Hidden from Kotlin callers, and throws AssertionError if reached; use copy to derive changed
   * instances instead.
   */
  @Deprecated(
    message = "Shouldn't be used in Kotlin",
    level = DeprecationLevel.HIDDEN
  )
  override fun newBuilder(): Nothing = throw
      AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

  /**
   * Unknown bytes are compared as well, so two lists with equal values but different unrecognised
   * fields are not equal.
   */
  override fun equals(other: Any?): Boolean {
    if (other === this) return true
    if (other !is RecaptchaWebList) return false
    if (unknownFields != other.unknownFields) return false
    if (values != other.values) return false
    return true
  }

  /**
   * A stored 0 means the hash is not yet computed, so a hash that truly works out to 0 is
   * recomputed on each call; the 37 multiplier mixes unknownFields first, then the list.
   */
  override fun hashCode(): Int {
    var result = hashCode
    if (result == 0) {
      result = unknownFields.hashCode()
      result = result * 37 + values.hashCode()
      hashCode = result
    }
    return result
  }

  /**
   * An empty list prints as RecaptchaWebList{} because only non-empty values are listed.
   */
  override fun toString(): String {
    val result = mutableListOf<String>()
    if (values.isNotEmpty()) result += """values=$values"""
    return result.joinToString(prefix = "RecaptchaWebList{", separator = ", ", postfix = "}")
  }

  /**
   * Builds a new instance; fields not passed keep this object's current values.
   */
  fun copy(values: List<Value> = this.values, unknownFields: ByteString = this.unknownFields):
      RecaptchaWebList = RecaptchaWebList(values, unknownFields)

  companion object {
    // Adapter for the whole list; encodedSize and both encode methods must agree byte for byte,
    // since the length prefix a parent writes comes from encodedSize.
    @JvmField
    val ADAPTER: ProtoAdapter<RecaptchaWebList> = object : ProtoAdapter<RecaptchaWebList>(
      FieldEncoding.LENGTH_DELIMITED,
      RecaptchaWebList::class,
      "type.googleapis.com/RecaptchaWebList",
      Syntax.PROTO_3,
      null,
      "recaptcha.proto"
    ) {
      // Example: one Value with bol=true is 2 bytes (key 0x08, byte 0x01), so its tag 1 entry
      // costs 1 key byte, 1 length byte and 2 content bytes, 4 in total.
      override fun encodedSize(value: RecaptchaWebList): Int {
        var size = value.unknownFields.size
        size += Value.ADAPTER.asRepeated().encodedSizeWithTag(1, value.values)
        return size
      }

      // Known fields are written first and unknown bytes last, so a decoded message re-encodes
      // with its unrecognised fields after the known ones.
      override fun encode(writer: ProtoWriter, value: RecaptchaWebList) {
        Value.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
        writer.writeBytes(value.unknownFields)
      }

      // The reverse writer fills its buffer back to front, so unknown bytes are written first here
      // to land last in the output, matching the forward encoder.
      override fun encode(writer: ReverseProtoWriter, value: RecaptchaWebList) {
        writer.writeBytes(value.unknownFields)
        Value.ADAPTER.asRepeated().encodeWithTag(writer, 1, value.values)
      }

      // Each tag 1 occurrence appends one element, so the stream order is kept, and input without
      // tag 1 gives an empty list.
      override fun decode(reader: ProtoReader): RecaptchaWebList {
        val values = mutableListOf<Value>()
        val unknownFields = reader.forEachTag { tag ->
          when (tag) {
            1 -> values.add(Value.ADAPTER.decode(reader))
            else -> reader.readUnknownField(tag)
          }
        }
        return RecaptchaWebList(values, unknownFields)
      }

      // Drops all unknown bytes and runs each element through Value.ADAPTER.redact.
      override fun redact(value: RecaptchaWebList): RecaptchaWebList = value.copy(
        values = value.values.redactElements(Value.ADAPTER),
        unknownFields = ByteString.EMPTY
      )
    }

    // Message is serializable, so the serial version is pinned here.
    private const val serialVersionUID: Long = 0L
  }

  /**
   * Holds the "typed" oneof. The tag numbers are not contiguous: tags 6 and 8 fall to the unknown
   * branch when decoded. sht, i and l use zigzag encoding, so small negatives stay short.
   */
  class Value(
    @WireField(tag = 1, adapter = "com.squareup.wire.ProtoAdapter#BOOL", oneofName = "typed", schemaIndex = 0)
    val bol: Boolean? = null,
    @WireField(tag = 2, adapter = "com.squareup.wire.ProtoAdapter#BYTES", oneofName = "typed", schemaIndex = 1)
    val bt: ByteString? = null,
    @WireField(tag = 3, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "typed", schemaIndex = 2)
    val chr: String? = null,
    @WireField(tag = 4, adapter = "com.squareup.wire.ProtoAdapter#SINT32", oneofName = "typed", schemaIndex = 3)
    val sht: Int? = null,
    @WireField(tag = 5, adapter = "com.squareup.wire.ProtoAdapter#SINT32", oneofName = "typed", schemaIndex = 4)
    val i: Int? = null,
    @WireField(tag = 7, adapter = "com.squareup.wire.ProtoAdapter#SINT64", oneofName = "typed", schemaIndex = 5)
    val l: Long? = null,
    @WireField(tag = 9, adapter = "com.squareup.wire.ProtoAdapter#FLOAT", oneofName = "typed", schemaIndex = 6)
    val flt: Float? = null,
    @WireField(tag = 10, adapter = "com.squareup.wire.ProtoAdapter#DOUBLE", oneofName = "typed", schemaIndex = 7)
    val dbl: Double? = null,
    @WireField(tag = 11, adapter = "com.squareup.wire.ProtoAdapter#STRING", oneofName = "typed", schemaIndex = 8)
    val str: String? = null,
    unknownFields: ByteString = ByteString.EMPTY
  ) : Message<Value, Nothing>(ADAPTER, unknownFields) {
    /**
     * This check also runs for decoded input, so a stream that sets two different typed tags makes
     * decode throw IllegalArgumentException.
     */
    init {
      // Fields of the "typed" oneof are mutually exclusive
      require(countNonNull(bol, bt, chr, sht, i, l, flt, dbl, str) <= 1) {
        "At most one of bol, bt, chr, sht, i, l, flt, dbl, str may be non-null"
      }
    }

    @Deprecated(
      message = "Shouldn't be used in Kotlin",
      level = DeprecationLevel.HIDDEN
    )
    override fun newBuilder(): Nothing = throw
        AssertionError("Builders are deprecated and only available in a javaInterop build; see https://square.github.io/wire/wire_compiler/#kotlin")

    /**
     * Each of the nine typed fields is compared after unknownFields, and null matches only null.
     */
    override fun equals(other: Any?): Boolean {
      if (other === this) return true
      if (other !is Value) return false
      if (unknownFields != other.unknownFields) return false
      if (bol != other.bol) return false
      if (bt != other.bt) return false
      if (chr != other.chr) return false
      if (sht != other.sht) return false
      if (i != other.i) return false
      if (l != other.l) return false
      if (flt != other.flt) return false
      if (dbl != other.dbl) return false
      if (str != other.str) return false
      return true
    }

    /**
     * Null fields add 0 before the next multiply-by-37 step, so the field's position still affects
     * the result.
     */
    override fun hashCode(): Int {
      var result = hashCode
      if (result == 0) {
        result = unknownFields.hashCode()
        result = result * 37 + (bol?.hashCode() ?: 0)
        result = result * 37 + (bt?.hashCode() ?: 0)
        result = result * 37 + (chr?.hashCode() ?: 0)
        result = result * 37 + (sht?.hashCode() ?: 0)
        result = result * 37 + (i?.hashCode() ?: 0)
        result = result * 37 + (l?.hashCode() ?: 0)
        result = result * 37 + (flt?.hashCode() ?: 0)
        result = result * 37 + (dbl?.hashCode() ?: 0)
        result = result * 37 + (str?.hashCode() ?: 0)
        hashCode = result
      }
      return result
    }

    /**
     * The two string fields go through sanitize before printing, and the other fields print
     * through their own toString.
     */
    override fun toString(): String {
      val result = mutableListOf<String>()
      if (bol != null) result += """bol=$bol"""
      if (bt != null) result += """bt=$bt"""
      if (chr != null) result += """chr=${sanitize(chr)}"""
      if (sht != null) result += """sht=$sht"""
      if (i != null) result += """i=$i"""
      if (l != null) result += """l=$l"""
      if (flt != null) result += """flt=$flt"""
      if (dbl != null) result += """dbl=$dbl"""
      if (str != null) result += """str=${sanitize(str)}"""
      return result.joinToString(prefix = "Value{", separator = ", ", postfix = "}")
    }

    /**
     * Any copy that leaves two typed fields non-null fails the init check with
     * IllegalArgumentException.
     */
    fun copy(
      bol: Boolean? = this.bol,
      bt: ByteString? = this.bt,
      chr: String? = this.chr,
      sht: Int? = this.sht,
      i: Int? = this.i,
      l: Long? = this.l,
      flt: Float? = this.flt,
      dbl: Double? = this.dbl,
      str: String? = this.str,
      unknownFields: ByteString = this.unknownFields
    ): Value = Value(bol, bt, chr, sht, i, l, flt, dbl, str, unknownFields)

    companion object {
      // Adapter for a single Value; encodeWithTag writes nothing for a null field, so only the one
      // set oneof member reaches the output.
      @JvmField
      val ADAPTER: ProtoAdapter<Value> = object : ProtoAdapter<Value>(
        FieldEncoding.LENGTH_DELIMITED,
        Value::class,
        "type.googleapis.com/RecaptchaWebList.Value",
        Syntax.PROTO_3,
        null,
        "recaptcha.proto"
      ) {
        // Example: sht=-1 zigzags to 1, a one-byte varint, and its key (4 shl 3) = 32 takes one
        // byte, giving 2 bytes.
        override fun encodedSize(value: Value): Int {
          var size = value.unknownFields.size
          size += ProtoAdapter.BOOL.encodedSizeWithTag(1, value.bol)
          size += ProtoAdapter.BYTES.encodedSizeWithTag(2, value.bt)
          size += ProtoAdapter.STRING.encodedSizeWithTag(3, value.chr)
          size += ProtoAdapter.SINT32.encodedSizeWithTag(4, value.sht)
          size += ProtoAdapter.SINT32.encodedSizeWithTag(5, value.i)
          size += ProtoAdapter.SINT64.encodedSizeWithTag(7, value.l)
          size += ProtoAdapter.FLOAT.encodedSizeWithTag(9, value.flt)
          size += ProtoAdapter.DOUBLE.encodedSizeWithTag(10, value.dbl)
          size += ProtoAdapter.STRING.encodedSizeWithTag(11, value.str)
          return size
        }

        // Fields are written in ascending tag order, then the unknown bytes.
        override fun encode(writer: ProtoWriter, value: Value) {
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.bol)
          ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.bt)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.chr)
          ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.sht)
          ProtoAdapter.SINT32.encodeWithTag(writer, 5, value.i)
          ProtoAdapter.SINT64.encodeWithTag(writer, 7, value.l)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.flt)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.dbl)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.str)
          writer.writeBytes(value.unknownFields)
        }

        // The same fields in descending order, because the reverse writer prepends; unknown bytes
        // go first so they end up last.
        override fun encode(writer: ReverseProtoWriter, value: Value) {
          writer.writeBytes(value.unknownFields)
          ProtoAdapter.STRING.encodeWithTag(writer, 11, value.str)
          ProtoAdapter.DOUBLE.encodeWithTag(writer, 10, value.dbl)
          ProtoAdapter.FLOAT.encodeWithTag(writer, 9, value.flt)
          ProtoAdapter.SINT64.encodeWithTag(writer, 7, value.l)
          ProtoAdapter.SINT32.encodeWithTag(writer, 5, value.i)
          ProtoAdapter.SINT32.encodeWithTag(writer, 4, value.sht)
          ProtoAdapter.STRING.encodeWithTag(writer, 3, value.chr)
          ProtoAdapter.BYTES.encodeWithTag(writer, 2, value.bt)
          ProtoAdapter.BOOL.encodeWithTag(writer, 1, value.bol)
        }

        // Each local starts as null and is filled only when its tag appears.
        override fun decode(reader: ProtoReader): Value {
          var bol: Boolean? = null
          var bt: ByteString? = null
          var chr: String? = null
          var sht: Int? = null
          var i: Int? = null
          var l: Long? = null
          var flt: Float? = null
          var dbl: Double? = null
          var str: String? = null
          // If a tag repeats, the later occurrence overwrites the earlier one, so the last value
          // read is kept.
          val unknownFields = reader.forEachTag { tag ->
            when (tag) {
              1 -> bol = ProtoAdapter.BOOL.decode(reader)
              2 -> bt = ProtoAdapter.BYTES.decode(reader)
              3 -> chr = ProtoAdapter.STRING.decode(reader)
              4 -> sht = ProtoAdapter.SINT32.decode(reader)
              5 -> i = ProtoAdapter.SINT32.decode(reader)
              7 -> l = ProtoAdapter.SINT64.decode(reader)
              9 -> flt = ProtoAdapter.FLOAT.decode(reader)
              10 -> dbl = ProtoAdapter.DOUBLE.decode(reader)
              11 -> str = ProtoAdapter.STRING.decode(reader)
              else -> reader.readUnknownField(tag)
            }
          }
          // All nine locals go into the constructor, so its oneof check rejects input that set
          // more than one of them.
          return Value(bol, bt, chr, sht, i, l, flt, dbl, str, unknownFields)
        }

        // No typed field is marked for redaction, so only the unknown bytes are cleared.
        override fun redact(value: Value): Value = value.copy(
          unknownFields = ByteString.EMPTY
        )
      }

      // Pins the serial version, as in the list class.
      private const val serialVersionUID: Long = 0L
    }
  }
}
