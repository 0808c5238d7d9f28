package com.quavenor.instrument.amounttools

import androidx.fragment.app.DialogFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The calculator of a deal's amount, opened as a dialog over the deal panel. */
class AmountCalculatorFragment : DialogFragment() {

    companion object {
        const val TAG = "AmountCalculatorFragment"

        @JvmStatic
        fun navEntry(): NavigatorEntry = NavigatorEntry.from(AmountCalculatorFragment::class.java, null, TAG)
    }
}
