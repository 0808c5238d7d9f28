package com.quavenor.deposit.dark.cashout.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.databinding.CashoutFragmentBinding
import com.quavenor.TooltipHelper
import com.quavenor.core.ui.fragment.IQFragment

/** The cash-out screen (cashout_fragment); its tooltips, such as the currency list, show through [tooltipHelper]. */
class CashoutFragment : IQFragment() {
    val tooltipHelper = TooltipHelper(0)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        CashoutFragmentBinding.inflate(inflater, container, false).root

    override fun onDestroyView() {
        tooltipHelper.hide()
        super.onDestroyView()
    }
}
