/*
 * Builds a sample key export, a signature list and an execute request, encodes each with its
 * generated ADAPTER, decodes the bytes again and prints the byte count beside the decoded message.
 * The three steps are independent of one another, except that the same signatureInfo goes into
 * both the export and the signature list. Because the decoded values are printed rather than
 * compared, a mismatch shows only in the output.
 */
package org.cyrovio.gms.example

import okio.ByteString.Companion.decodeHex
import org.cyrovio.gms.nearby.exposurenotification.proto.SignatureInfo
import org.cyrovio.gms.nearby.exposurenotification.proto.TEKSignature
import org.cyrovio.gms.nearby.exposurenotification.proto.TEKSignatureList
import org.cyrovio.gms.nearby.exposurenotification.proto.TemporaryExposureKeyExport
import org.cyrovio.gms.nearby.exposurenotification.proto.TemporaryExposureKeyProto
import org.cyrovio.gms.nearby.exposurenotification.proto.TemporaryExposureKeyProto.ReportType
import org.cyrovio.gms.recaptcha.RecaptchaExecuteRequest

/** Encodes one message of each kind, decodes the bytes back and prints what came back. */
fun main() {
    val signatureInfo = SignatureInfo(verification_key_version = "v1", verification_key_id = "310", signature_algorithm = "1.2.840.10045.4.3.2")
    // The second key leaves rolling_period unset, so after decoding it stays null rather than
    // taking DEFAULT_ROLLING_PERIOD. Its days_since_onset_of_symptoms of -1 is written in zigzag
    // form as a single varint byte.
    val export = TemporaryExposureKeyExport(
        start_timestamp = 1_700_000_000L,
        end_timestamp = 1_700_086_400L,
        region = "DE",
        batch_num = 1,
        batch_size = 1,
        signature_infos = listOf(signatureInfo),
        keys = listOf(
            TemporaryExposureKeyProto(key_data = "00112233445566778899aabbccddeeff".decodeHex(), rolling_start_interval_number = 2_833_200, rolling_period = TemporaryExposureKeyProto.DEFAULT_ROLLING_PERIOD),
            TemporaryExposureKeyProto(key_data = "ffeeddccbbaa99887766554433221100".decodeHex(), rolling_start_interval_number = 2_833_344, report_type = ReportType.CONFIRMED_TEST, days_since_onset_of_symptoms = -1)
        )
    )
    // encode returns a ByteArray, and decode reads that same array straight back.
    val exportBytes = TemporaryExposureKeyExport.ADAPTER.encode(export)
    println("export (${exportBytes.size} bytes): ${TemporaryExposureKeyExport.ADAPTER.decode(exportBytes)}")

    // TEKSignature takes its SignatureInfo positionally, then batch_num, batch_size and signature
    // by name.
    val signatures = TEKSignatureList(listOf(TEKSignature(signatureInfo, batch_num = 1, batch_size = 1, signature = "3045022100".decodeHex())))
    val signatureBytes = TEKSignatureList.ADAPTER.encode(signatures)
    println("signature list (${signatureBytes.size} bytes): ${TEKSignatureList.ADAPTER.decode(signatureBytes)}")

    // When additionalArgs is decoded, a later entry with the same key replaces an earlier one, so
    // the map comes back with one value per key.
    val request = RecaptchaExecuteRequest(
        token = "init-token",
        action = "login",
        timestamp = 1_700_000_000_000L,
        additionalArgs = mapOf("lang" to "en", "theme" to "dark")
    )
    val requestBytes = RecaptchaExecuteRequest.ADAPTER.encode(request)
    println("execute request (${requestBytes.size} bytes): ${RecaptchaExecuteRequest.ADAPTER.decode(requestBytes)}")
}
