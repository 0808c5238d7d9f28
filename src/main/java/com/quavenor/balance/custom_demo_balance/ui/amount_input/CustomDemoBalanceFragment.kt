package com.quavenor.balance.custom_demo_balance.ui.amount_input

import android.os.Bundle
import com.quavenor.balance.custom_demo_balance.data.CustomDemoBalanceParams
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry

/** The screen that sets the practice balance's amount, within the [CustomDemoBalanceParams] it is opened with. */
class CustomDemoBalanceFragment : IQFragment() {

    companion object {
        private const val PARAMS_KEY = "PARAMS_KEY"

        /** The screen for [params]. */
        @JvmStatic
        fun navEntry(params: CustomDemoBalanceParams): NavigatorEntry =
            NavigatorEntry.from(CustomDemoBalanceFragment::class.java, Bundle().apply { putParcelable(PARAMS_KEY, params) })
    }
}
