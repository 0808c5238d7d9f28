package com.quavenor.multi_balance.common.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavGraphBuilder
import app.callbacks2.TertiaryLambdaSwitch
import app.compose.nav.ScreenState
import busrequests.ResponseParsers
import com.quavenor.core.requests
import com.quavenor.core.rx.ui
import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyViewModel
import io.reactivex.rxkotlin.subscribeBy
import com.quavenor.core.microservices.billing.response.deposit.CurrencyData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.multi_balance.common.di.WelmeTiaComponent
import welmetia.WelmeTiaRoutes

/**
 * The screen that hosts the multi-balance flow's compose routes, opened from the balances menu's
 * multi-balance banner for the balance in [currency]: its routes (main: the transfer to that balance;
 * the dialog destination: the thanks; details) are registered on [graph] by the first-commit
 * [TertiaryLambdaSwitch] (its graph branch) over the app's multi-balance component; the one in [route] is shown.
 */
class WelmeTiaFragment : IQFragment() {

    /** The flow's screens, by route. */
    val graph = NavGraphBuilder(WelmeTiaRoutes.main.toString(), null)

    /** The route (or destination) shown. */
    val route = mutableStateOf(WelmeTiaRoutes.main)

    /** The currency of the balance the funds go to. */
    val currency: CurrencyData get() = requireArguments().getParcelable(ARG_CURRENCY, CurrencyData::class.java)!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TertiaryLambdaSwitch(GRAPH, WelmeTiaComponent.get(v3.AppComponentFactory.get(requireContext())), this).invoke(graph)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                CompositionLocalProvider(LocalViewModelStoreOwner provides this@WelmeTiaFragment) {
                    (graph.destinations.first { it.route == route.value }.content as @Composable () -> Unit)()
                }
            }
        }

    /**
     * The transfer's confirm: moves the amount typed from the selected balance to the one in [currency]
     * ("transfer-between-balances"), then shows the thanks; a refused transfer leaves the form as it is.
     * A confirm while the transfer is sent and not yet answered does nothing.
     */
    fun transfer(model: WelmeTiaTransferMoneyViewModel) {
        if (transferring?.isDisposed == false) return
        val builder = requests().request("transfer-between-balances", ResponseParsers.ignored)
        builder.version = "1.0"
        builder.addParam(model.balanceData?.balance?.id(), "from_balance_id")
        builder.addParam(currency.name, "to_currency")
        builder.addParam(model.fromField.value.text, "amount")
        transferring = builder.exec().observeOn(ui).subscribeBy(
            onError = { Log.e(WelmeTiaTransferMoneyViewModel.TAG, "Failed to transfer", it) },
            onSuccess = { route.value = ScreenState(THANKS) }).also(model::addDisposable)
    }

    /** The transfer sent and not yet answered: a confirm meanwhile sends none. */
    private var transferring: io.reactivex.disposables.Disposable? = null

    companion object {
        /** TertiaryLambdaSwitch's role that registers the multi-balance routes on a graph (its last branch). */
        const val GRAPH = 4

        /** The destination id of the flow's dialog: the thanks after a transfer. */
        const val THANKS = 2131429891

        private const val ARG_CURRENCY = "ARG_CURRENCY"

        fun navEntry(currency: CurrencyData): NavigatorEntry =
            NavigatorEntry.from(WelmeTiaFragment::class.java, bundleOf(ARG_CURRENCY to currency))
    }
}
