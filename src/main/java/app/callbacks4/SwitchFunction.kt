/*
 * Maps values for reactive streams using only the kind number given at construction, with no
 * captured target, so each instance is stateless. Branches fall into three groups: logging a
 * throwable and returning Unit, casting or extracting a field from the value, and building a new
 * object or action from it. A value of the wrong type fails its cast with an exception.
 */
package app.callbacks4

import app.aldafen.DepositCallback
import com.quavenor.asset.repository.FavoriteAssetLocalDataSource
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.data.model.aud.AudEvent
import com.quavenor.core.data.prefs.SharedPrefs
import com.quavenor.core.microservices.pricemovements.response.Signal
import com.quavenor.core.microservices.transaction.TransactionHistory
import com.quavenor.core.microservices.transaction.TransactionRequestsImpl
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger
import com.quavenor.deposit.DepositRouter
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instruments.TrailingOptionManager
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.portfolio.position.Order
import com.quavenor.signals.SignalsViewModel
import instrumentselection.InstrumentSelector
import logging.Logger2

class SwitchFunction(val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            // Kinds 0, 1 and 6 log the throwable under a class tag and return Unit, so the error
            // is consumed.
            0 -> {
                 ((value).let { Logger2.logError(TrailingOptionManager.TAG, "Error during observing server sync", it as Throwable) }).let { Unit }
            }
            1 -> {
                 ((value).let { Logger2.logError(TradeFragment.TAG, "Unable to retrieve card changes", it as Throwable) }).let { Unit }
            }
            2 -> {
                 ((value).let { it as io.reactivex.Flowable<*> })
            }
            3 -> {
                 ((value).let { (it as TransactionHistory).items.filter { transaction -> TransactionRequestsImpl.supportedTypes.contains(transaction.type) } })
            }
            4 -> {
                 ((value).let { it as Long }).let { FavoriteAssetLocalDataSource.UserPrefs(it, SharedPrefs("AssetFavorites[${it}]")) }
            }
            5 -> {
                 (value as DepositRouter).goBackToMethod()
            }
            6 -> {
                 ((value).let { Logger2.logError(EvleLioTradeViewModel.TAG, "Error during restart chart", it as Throwable) }).let { Unit }
            }
            7 -> {
                 ((value).let { it as AudEvent<Order?> }).data
            }
            8 -> {
                 DepositCallback((value).let { it as AssetAlertTrigger }, 12)
            }
            9 -> {
                 (value as Signal).let { SignalsViewModel.Companion.Action.SignalSelected(it) }
            }
            10 -> {
                 ((value).let { it as BalanceData }).balance
            }
            11 -> {
                 ((value).let { it as AssetAlert? })?.price.let { if (it != null) InstrumentSelector.current.setPriceAlert(it, true) else InstrumentSelector.current.setPriceAlert(0.0, false) }.let { Unit }
            }
            else -> {
                 (value as InstrumentChanged).let { it.hasFlag(1) || it.hasFlag(2) || it.hasFlag(1024) }
            }
        }
    }
}
