package com.quavenor.deposit.card

import androidx.lifecycle.ViewModel

/** Filling the card form in by scanning the card. */
class ScanViewModel : ViewModel() {
    /** How the card is scanned: with the camera or over NFC. */
    enum class ScanItem {
        CAMERA,
        NFC,
    }
}
