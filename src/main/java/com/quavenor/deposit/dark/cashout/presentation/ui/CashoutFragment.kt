package com.quavenor.deposit.dark.cashout.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CashoutFragmentBinding
import com.quavenor.TooltipHelper
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.popups_api.ServerPopup

/** The cash-out screen (cashout_fragment); its tooltips, such as the currency list, show through [tooltipHelper]. */
class CashoutFragment : IQFragment() {
    val tooltipHelper = TooltipHelper(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CashoutFragmentBinding.inflate(inflater, container, false).root

    override fun onDestroyView() {
        tooltipHelper.hide()
        super.onDestroyView()
    }

    companion object {
        /** The entry that opens the screen for a server popup (the deposit bonus offer), the popup's response as its argument. */
        fun getNavEntry(popup: ServerPopup): NavigatorEntry =
            NavigatorEntry.from(CashoutFragment::class.java, Bundle().apply { putParcelable("response", popup.response) })
    }
}
