package com.quavenor.deposit.card

import java.io.IOException

/** Reads a bank card held to the phone over NFC, to fill in the card form. */
class NfcCardScanner {

    /** Sends one command to the card and returns its answer (a tag's `transceive`). */
    fun interface Transceiver {
        @Throws(IOException::class)
        fun transceive(command: ByteArray): ByteArray
    }

    /** What was read from the card: its number and, when the card gives it, its expiry (MM/YY). */
    data class ScanResult(
        val cardNumber: String,
        val expiryDate: String?,
    )
}
