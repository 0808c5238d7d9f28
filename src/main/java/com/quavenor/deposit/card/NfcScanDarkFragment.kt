package com.quavenor.deposit.card

import android.os.Bundle
import android.view.View
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.deposit.R

/**
 * The screen that asks the user to hold the card to the phone while it is read over NFC. Its
 * animations are loaded and played by the deposit callbacks (app.callbacks3.ActionLambda case 5,
 * app.asset.display.ActionHandler case 3).
 */
class NfcScanDarkFragment : IQFragment(R.layout.fragment_nfc_scan_dark) {

    lateinit var binding: FragmentNfcScanDarkBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentNfcScanDarkBinding.bind(view)
    }

    companion object
}
