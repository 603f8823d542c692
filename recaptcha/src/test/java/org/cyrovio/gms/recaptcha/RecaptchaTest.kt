/*
 * Exercises the generated reCAPTCHA messages through their Wire adapters: exact bytes for the
 * nested init request, wire order of repeated strings, merging of map entries, the rule that a
 * RecaptchaWebList.Value holds at most one type, signed integer encodings, and agreement between a
 * ProtoWriter, encodeByteString and encodedSize. execute and values are shared fixtures, and the
 * writer test copies them with unknown bytes attached at each level.
 */
package org.cyrovio.gms.recaptcha

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import org.cyrovio.gms.recaptcha.RecaptchaWebList.Value
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class RecaptchaTest {
    private val unknown = "7801".decodeHex() // field 15, varint 1
    private val execute = RecaptchaExecuteRequest(
        "token", "login", 1_700_000_000_000L, "dg", mapOf("lang" to "en", "theme" to "dark"), "history"
    )
    /**
     * There is one Value per kind plus an empty one, so a round trip touches each typed field. The
     * long is a negative value outside the int range.
     */
    private val values = listOf(
        Value(bol = true), Value(bt = "00ff".decodeHex()), Value(chr = "c"), Value(sht = 7), Value(i = -5),
        Value(l = -1L shl 40), Value(flt = 1.5f), Value(dbl = -2.25), Value(str = "s,t"), Value()
    )

    @Test
    fun `init request nests Data under tag 2 and the response keeps wire order`() {
        val request = RecaptchaInitRequest(RecaptchaInitRequest.Data("site", "pkg", "1"))
        // tag 2, length 14; then Data: tag 1 "site", tag 2 "pkg", tag 3 "1"
        assertEquals("120e" + "0a0473697465" + "1203706b67" + "1a0131", RecaptchaInitRequest.ADAPTER.encodeByteString(request).hex())
        // tag 3 "b", tag 1 "t", tag 3 "a"
        val response = RecaptchaInitResponse.ADAPTER.decode(("1a0162" + "0a0174" + "1a0161").decodeHex())
        assertEquals(RecaptchaInitResponse("t", listOf("b", "a")), response)
    }

    @Test
    fun `execute request round-trips and merges map entries spread over the message`() {
        assertEquals(execute, RecaptchaExecuteRequest.ADAPTER.decode(RecaptchaExecuteRequest.ADAPTER.encode(execute)))
        // tag 5 entries {k: 1}, {j: 2}, {k: 3}, with token "t" (tag 1) and action "a" (tag 2) between them
        val bytes = "2a060a016b120131" + "0a0174" + "2a060a016a120132" + "120161" + "2a060a016b120133"
        // The later entry for k replaces the earlier one, and entries separated by token and
        // action still merge into a single map.
        assertEquals(
            RecaptchaExecuteRequest(token = "t", action = "a", additionalArgs = mapOf("k" to "3", "j" to "2")),
            RecaptchaExecuteRequest.ADAPTER.decode(bytes.decodeHex())
        )
    }

    @Test
    fun `web list round-trips values of each kind and a value holds at most one type`() {
        val list = RecaptchaWebList(values)
        assertEquals(list, RecaptchaWebList.ADAPTER.decode(RecaptchaWebList.ADAPTER.encode(list)))
        assertEquals("2809", Value.ADAPTER.encodeByteString(Value(i = -5)).hex()) // tag 5, zigzag(-5) = 9
        // Setting two types throws in the constructor, and decoding bytes that carry both tag 1
        // and tag 5 runs into the same rule.
        assertFailsWith<IllegalArgumentException> { Value(bol = true, i = 1) }
        assertFailsWith<IllegalArgumentException> { Value.ADAPTER.decode(("0801" + "2802").decodeHex()) }
        // Tag 6 lands in unknownFields and leaves every typed field at its default, so it does not
        // count as a second type.
        assertEquals(Value(unknownFields = "3001".decodeHex()), Value.ADAPTER.decode("3001".decodeHex()))
    }

    @Test
    fun `web call and its replies decode from their bytes`() {
        assertEquals(listOf("a", "b"), RecaptchaWebInvokeMultiParameter.ADAPTER.decode("0a01610a0162".decodeHex()).args)
        // Tags 1, 2 and 3 fill the constructor's three positional arguments in that order.
        assertEquals(RecaptchaWebResult("r", "t", 5), RecaptchaWebResult.ADAPTER.decode(("0a0172" + "120174" + "1805").decodeHex()))
        // int32 -1 is sign-extended to a ten-byte varint
        assertEquals(-1, RecaptchaWebStatusCode.ADAPTER.decode(("08" + "ff".repeat(9) + "01").decodeHex()).code)
    }

    @Test
    fun `reverse writer gives the bytes of the forward writer and encodedSize counts them`() {
        val data = RecaptchaInitRequest.Data("site", "pkg", "1", unknown)
        // Both the outer request and the nested Data carry unknown bytes, so the length prefix
        // written for Data has to include them.
        assertForwardEncoding(RecaptchaInitRequest.ADAPTER, RecaptchaInitRequest(data, unknown))
        assertForwardEncoding(RecaptchaInitResponse.ADAPTER, RecaptchaInitResponse("t", listOf("a", "b"), unknown))
        assertForwardEncoding(RecaptchaExecuteRequest.ADAPTER, execute.copy(unknownFields = unknown))
        assertForwardEncoding(RecaptchaWebInvokeMultiParameter.ADAPTER, RecaptchaWebInvokeMultiParameter(listOf("a", "b"), unknown))
        assertForwardEncoding(RecaptchaWebList.ADAPTER, RecaptchaWebList(values.map { it.copy(unknownFields = unknown) }, unknown))
        assertForwardEncoding(RecaptchaWebResult.ADAPTER, RecaptchaWebResult("r", "t", -1, unknown))
        assertForwardEncoding(RecaptchaWebStatusCode.ADAPTER, RecaptchaWebStatusCode(3, unknown))
    }

    /**
     * Requires the ProtoWriter bytes to match encodeByteString exactly, and encodedSize to equal
     * their length.
     */
    private fun <M : Any> assertForwardEncoding(adapter: ProtoAdapter<M>, value: M) {
        val buffer = Buffer()
        adapter.encode(ProtoWriter(buffer), value)
        val forward = buffer.readByteString()
        assertEquals(forward, adapter.encodeByteString(value))
        assertEquals(forward.size, adapter.encodedSize(value))
    }
}
