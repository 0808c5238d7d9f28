package com.quavenor.balance.custom_demo_balance.ui.amount_input

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.quavenor.balance.common.di.BalanceComponent
import com.quavenor.balance.custom_demo_balance.data.CustomDemoBalanceParams
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import fragment.args.FragmentArgumentSupplier

/** The screen that sets the practice balance's amount, within the [CustomDemoBalanceParams] it is opened with. */
class CustomDemoBalanceFragment : IQFragment() {

    /** The screen's content, over the params read from its arguments (first-commit [FragmentArgumentSupplier] kind 2). */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val params = FragmentArgumentSupplier(this, 2).invoke() as CustomDemoBalanceParams
        return ComposeView(inflater.context).apply {
            setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides this@CustomDemoBalanceFragment) {
                    CustomDemoBalanceScreen(object : BalanceComponent {}, params)
                }
            }
        }
    }

    /** The screen runs the commands its model posts (a message, its closing). */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewModelProvider(this)[CustomDemoBalanceViewModel::class.java].messages.events.observe(viewLifecycleOwner) { it(this) }
    }

    companion object {
        private const val PARAMS_KEY = "PARAMS_KEY"

        /** The screen for [params]. */
        @JvmStatic
        fun navEntry(params: CustomDemoBalanceParams): NavigatorEntry =
            NavigatorEntry.from(CustomDemoBalanceFragment::class.java, Bundle().apply { putParcelable(PARAMS_KEY, params) })
    }
}
