/*
 * Checks the generated exposure notification messages against their Wire adapters: round trips,
 * exact bytes for a few fields, handling of unknown report types, redaction, equality, copy,
 * toString, and agreement between ProtoWriter output, encodeByteString and encodedSize. The
 * fixtures build on each other: key feeds export. withUnknownFields copies export with the same
 * unknown bytes attached to every nested message and to the export itself, so tests that strip or
 * re-encode unknown fields can compare against export.
 */
package org.cyrovio.gms.nearby.exposurenotification.proto

import com.squareup.wire.ProtoAdapter
import com.squareup.wire.ProtoWriter
import okio.Buffer
import okio.ByteString.Companion.decodeHex
import org.cyrovio.gms.nearby.exposurenotification.proto.TemporaryExposureKeyProto.ReportType
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertNotEquals
import kotlin.test.assertNull
import kotlin.test.assertTrue

/**
 * The suppression is on the class because the shared key fixture sets this field, and every test
 * uses that fixture.
 */
@Suppress("DEPRECATION") // transmission_risk_level
class ExposureNotificationProtoTest {
    private val unknown = "7801".decodeHex() // field 15, varint 1
    private val info = SignatureInfo("v1", "310", "1.2.840.10045.4.3.2")
    private val key = TemporaryExposureKeyProto(
        key_data = "00112233445566778899aabbccddeeff".decodeHex(),
        transmission_risk_level = 4,
        rolling_start_interval_number = 2_833_200,
        rolling_period = TemporaryExposureKeyProto.DEFAULT_ROLLING_PERIOD,
        report_type = ReportType.CONFIRMED_TEST,
        days_since_onset_of_symptoms = -1
    )
    /**
     * The second key changes key_data and report_type. The revised key differs from key only in
     * report_type.
     */
    private val export = TemporaryExposureKeyExport(
        start_timestamp = 1_700_000_000L,
        end_timestamp = 1_700_086_400L,
        region = "DE",
        batch_num = 1,
        batch_size = 2,
        signature_infos = listOf(info),
        keys = listOf(key, key.copy(key_data = "ff".decodeHex(), report_type = ReportType.SELF_REPORT)),
        revised_keys = listOf(key.copy(report_type = ReportType.REVOKED))
    )
    /**
     * unknownFields takes part in equality, so this copy equals export only after redact removes
     * those bytes.
     */
    private val withUnknownFields = export.copy(
        signature_infos = export.signature_infos.map { it.copy(unknownFields = unknown) },
        keys = export.keys.map { it.copy(unknownFields = unknown) },
        revised_keys = export.revised_keys.map { it.copy(unknownFields = unknown) },
        unknownFields = unknown
    )

    @Test
    fun `key export round-trips and writes its start timestamp as fixed64`() {
        val bytes = TemporaryExposureKeyExport.ADAPTER.encodeByteString(export)
        // tag 1, wire type 1; 1_700_000_000 = 0x6553F100, little-endian in 8 bytes
        assertTrue(bytes.hex().startsWith("09" + "00f1536500000000"), bytes.hex())
        // Equality after decoding needs every field, list and nested message to survive the trip.
        assertEquals(export, TemporaryExposureKeyExport.ADAPTER.decode(bytes))
    }

    @Test
    fun `signature list comes back equal and in order`() {
        val list = TEKSignatureList(listOf(
            TEKSignature(info, batch_num = 1, batch_size = 2, signature = "3045".decodeHex()),
            TEKSignature(info.copy(verification_key_id = "311"), batch_num = 2, batch_size = 2, signature = "3046".decodeHex())
        ))
        // Equality of the lists also checks order: the two signatures differ in
        // verification_key_id and batch_num, so swapping them would fail.
        assertEquals(list, TEKSignatureList.ADAPTER.decode(TEKSignatureList.ADAPTER.encode(list)))
    }

    @Test
    fun `export and signature list keep their lists when the caller's list changes later`() {
        // The constructors receive mutable lists that are cleared afterwards, and the assertions
        // require each message to still hold the original entries.
        val batch = mutableListOf(key)
        val signatures = mutableListOf(TEKSignature(info, batch_num = 1))
        val batchExport = TemporaryExposureKeyExport(keys = batch)
        val signatureList = TEKSignatureList(signatures)
        batch.clear()
        signatures.clear()
        assertEquals(listOf(key), batchExport.keys)
        assertEquals(listOf(TEKSignature(info, batch_num = 1)), signatureList.signatures)
    }

    @Test
    fun `key writes onset days in zigzag, keeps an unknown report type and leaves rolling period unset`() {
        val onset = TemporaryExposureKeyProto(days_since_onset_of_symptoms = -1)
        // tag 6 varint, zigzag(-1) = 1
        assertEquals("3001", TemporaryExposureKeyProto.ADAPTER.encodeByteString(onset).hex())
        assertEquals(onset, TemporaryExposureKeyProto.ADAPTER.decode("3001".decodeHex()))

        // Value 7 is not a ReportType the adapter recognises, so it goes into unknownFields and
        // report_type stays null; encoding writes those bytes back unchanged.
        val unknownType = TemporaryExposureKeyProto.ADAPTER.decode("2807".decodeHex()) // tag 5, value 7
        assertNull(unknownType.report_type)
        assertEquals("2807", unknownType.unknownFields.hex())
        assertEquals("2807", TemporaryExposureKeyProto.ADAPTER.encodeByteString(unknownType).hex())

        // Bytes that set only tag 3 leave rolling_period null, so the 144 default is not filled in
        // on decode.
        assertNull(TemporaryExposureKeyProto.ADAPTER.decode("1801".decodeHex()).rolling_period)
        assertEquals(144, TemporaryExposureKeyProto.DEFAULT_ROLLING_PERIOD)
    }

    @Test
    fun `redact drops unknown fields at every level and keeps the known ones`() {
        // The redacted copy equals export, which has no unknown fields, so redact must remove them
        // from the export and from every signature info, key and revised key.
        assertEquals(export, TemporaryExposureKeyExport.ADAPTER.redact(withUnknownFields))
        val signature = TEKSignature(info.copy(unknownFields = unknown), batch_num = 1, unknownFields = unknown)
        assertEquals(
            TEKSignatureList(listOf(TEKSignature(info, batch_num = 1))),
            TEKSignatureList.ADAPTER.redact(TEKSignatureList(listOf(signature), unknown))
        )
    }

    @Test
    fun `equality counts unknown fields, copy changes one field, toString leaves out empty ones`() {
        assertNotEquals(info, info.copy(unknownFields = unknown))
        val shorter = key.copy(rolling_period = 72)
        assertEquals(72, shorter.rolling_period)
        assertEquals(key, shorter.copy(rolling_period = TemporaryExposureKeyProto.DEFAULT_ROLLING_PERIOD))
        assertEquals("SignatureInfo{}", SignatureInfo().toString())
        // The comma in the region is escaped with a backslash in toString, and the Kotlin literal
        // doubles that backslash.
        assertEquals("TemporaryExposureKeyExport{region=a\\,b}", TemporaryExposureKeyExport(region = "a,b").toString())
    }

    @Test
    fun `forward writer gives the bytes of ADAPTER encode and encodedSize counts them`() {
        // A negative batch_num and unknown bytes on each nested message make the size count cover
        // more than plain positive values.
        assertForwardEncoding(TemporaryExposureKeyExport.ADAPTER, withUnknownFields.copy(batch_num = -1))
        assertForwardEncoding(
            TEKSignatureList.ADAPTER,
            TEKSignatureList(listOf(TEKSignature(info.copy(unknownFields = unknown), 1, 2, "30".decodeHex(), unknown)), unknown)
        )
    }

    /**
     * Writes value through a ProtoWriter into an okio Buffer, then requires encodeByteString to
     * give the same bytes and encodedSize to equal their count. Length-delimited nested messages
     * are prefixed with a size, so a wrong encodedSize would corrupt the output.
     */
    private fun <M : Any> assertForwardEncoding(adapter: ProtoAdapter<M>, value: M) {
        val buffer = Buffer()
        adapter.encode(ProtoWriter(buffer), value)
        val forward = buffer.readByteString()
        assertEquals(forward, adapter.encodeByteString(value))
        assertEquals(forward.size, adapter.encodedSize(value))
    }
}
