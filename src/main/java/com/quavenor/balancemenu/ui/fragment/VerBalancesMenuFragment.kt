package com.quavenor.balancemenu.ui.fragment

import androidx.annotation.LayoutRes
import app.compose.DeferredSupplier
import com.quavenor.balancemenu.ui.BalancesMenuViewModel
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.tips.margin.TipHelper

/** The vertical menu of the user's balances; the tips of its figures show through [tipHelper]. */
open class VerBalancesMenuFragment : IQFragment {
    constructor() : super()
    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    val tipHelper = TipHelper()

    /**
     * The menu's view model in this fragment's store, made through the menu component's provider
     * the first time ([DeferredSupplier] branch 2).
     */
    fun getViewModel(): BalancesMenuViewModel = DeferredSupplier(this, 2).invoke() as BalancesMenuViewModel
}
