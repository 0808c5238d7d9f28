package com.quavenor.deposit.crypto.status

import androidx.lifecycle.ViewModel
import com.quavenor.deposit.DepositSelectionViewModel

/**
 * The status screen of a crypto deposit; a finished deposit is handed to the deposit flow's
 * shared [depositSelectionViewModel].
 */
class CryptoPaymentStatusViewModel(val depositSelectionViewModel: DepositSelectionViewModel) : ViewModel() {

    companion object {
        const val TAG = "CryptoPaymentStatusViewModel"

        /** The companion itself, as a static field for the Java callers that read it. */
        @JvmField
        val companion: Companion = this
    }
}
