package app.apdu

import com.github.devnied.emvnfccard.enums.SwEnum

/** Helpers for the card's answers (APDU responses) during an NFC card read. */
object ApduUtils {
    /**
     * Whether [response] ends with the status word [status]: its first byte, and its second byte
     * too when [status] fixes one. For example `61 1A` has status SW_61.
     */
    @JvmStatic
    fun hasStatus(response: ByteArray, status: SwEnum): Boolean {
        val expected = status.status
        if (response.size < 2 || expected.isEmpty()) return false
        val sw1 = response[response.size - 2]
        val sw2 = response[response.size - 1]
        return sw1 == expected[0] && (expected.size < 2 || sw2 == expected[1])
    }
}
