package com.quavenor.deposit.crypto.status

import android.os.Bundle
import android.view.View
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.R
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The status screen of a crypto deposit. Its views are filled by the deposit callback
 * (app.callbacks2.CaseDispatchFunction case 5) each time the deposit changes.
 */
class CryptoPaymentStatusDarkFragment : IQFragment(R.layout.fragment_crypto_payment_status_dark) {

    lateinit var binding: FragmentCryptoPaymentStatusDarkBinding

    /** Formats the deposit's creation time (in milliseconds) for [FragmentCryptoPaymentStatusDarkBinding.cryptoStatusDate]. */
    val dateFormat: DateFormat = SimpleDateFormat("dd.MM.yyyy HH:mm", Locale.getDefault())

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentCryptoPaymentStatusDarkBinding.bind(view)
    }
}
