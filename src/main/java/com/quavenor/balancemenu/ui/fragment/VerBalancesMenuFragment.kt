package com.quavenor.balancemenu.ui.fragment

import androidx.lifecycle.ViewModelProvider
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.tips.margin.TipHelper

/** The vertical menu of the user's balances; the tips of its figures show through [tipHelper]. */
class VerBalancesMenuFragment : IQFragment() {
    val tipHelper = TipHelper()

    /**
     * The menu's view model in this fragment's store: the one made there through the menu
     * component's factory when the screen was set up.
     */
    fun getViewModel(): BalancesMenuViewModel = ViewModelProvider(this).get(BalancesMenuViewModel::class.java)
}
