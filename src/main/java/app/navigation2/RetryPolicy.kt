/*
 * Bundles many unrelated one-argument functions into one class, choosing the behaviour by the type
 * number given at construction. Depending on type, invoke navigates, opens a deposit payment
 * process, builds a MixedEventFunction, tests predicates on instrument changes, cashbox items,
 * toast events and balances, maps optional and JSON values, logs errors, narrows instruments or
 * closes a fragment. Each branch casts its argument to the type it expects, so a mismatched
 * argument throws. Branches with no useful result return Unit, so every path yields a value.
 */
package app.navigation2

import androidx.core.os.bundleOf
import androidx.navigation.NavHostController

import app.actions2.MixedEventFunction
import app.callbacks4.InstrumentChanged
import app.compose.nav.NavArgs
import app.lambda.JsonParser

import com.quavenor.alerts.ui.trade_room.AlertsLanteRelViewModel
import com.quavenor.bloc.trading.OrderBloc
import com.quavenor.cashback.ui.deposit.welcome.CashbackDepositWelcomeViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.CashboxItem
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.PaymentMethod
import com.quavenor.core.microservices.billing.response.deposit.isSupportedCashboxItem
import com.quavenor.core.microservices.kyc.response.ProfileFieldsResponse
import com.quavenor.core.microservices.version.response.VersionData
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.Optional
import com.quavenor.deposit.DepositRouter
import com.quavenor.deposit.dark.cashout.presentation.viewmodel.CASHOUT_LOG_TAG
import com.quavenor.instruments.CfdInstrument
import com.quavenor.instruments.Instrument
import com.quavenor.portfolio.hor.toasts.HorToastsViewModel
import com.quavenor.security.twofactor.multi.MultiTwoFactorViewModel

import logging.Logger2
import positions.PositionsListEvent
import reactive.Streams

class RetryPolicy(private val type: Int) : (Any?) -> Any?
{
    override fun invoke(target: Any?): Any?
    {
        // type is fixed per instance, so one object always runs the same branch.
        when (type) {
            0 -> {
                val controller = target as NavHostController
                controller.navigate(NavArgs(2131431879, bundleOf()))
                return Unit
            }
            1 -> {
                val router = target as DepositRouter
                return router.openPaymentProcess()
            }
            2 -> {
                val eventList = target as List<*>
                return MixedEventFunction(eventList, 2)
            }
            3 -> {
                val event = target as InstrumentChanged
                return event.hasFlag(16)
            }
            4 -> {
                // True only for a PaymentMethod that isSupportedCashboxItem also accepts; any
                // other CashboxItem subtype yields false without the support check.
                val item = target as CashboxItem
                return item is PaymentMethod && isSupportedCashboxItem(item)
            }
            5 -> {
                val fields = target as ProfileFieldsResponse
                return fields.profileFields()
            }
            6 -> {
                // Returns true for an empty Optional or one holding a PositionsListEvent; any
                // other held value yields false.
                val event = target as Optional<*>;
                val companion = HorToastsViewModel.Companion
                val value = event.value
                return value == null || value is PositionsListEvent
            }
            7 -> {
                // Types 7 to 10 are error sinks: each logs the throwable under its screen's tag
                // and swallows it by returning Unit.
                val throwable = target as Throwable
                Logger2.warn(CashbackDepositWelcomeViewModel.TAG, "Error get cashback terms url with token", throwable)
                return Unit
            }
            8 -> {
                val throwable = target as Throwable
                Logger2.error(MultiTwoFactorViewModel.TAG, "Error 2fa status", throwable)
                return Unit
            }
            9 -> {
                val throwable = target as Throwable
                Logger2.warn(AlertsLanteRelViewModel.TAG, "error when observing open market triggers", throwable)
                return Unit
            }
            10 -> {
                val throwable = target as Throwable
                Logger2.error(CASHOUT_LOG_TAG, "Error while sending event", throwable)
                return Unit
            }
            11 -> {
                val opt = target as Optional<*>
                // Converts to a Guava Optional; a null value becomes an absent Optional, so
                // emptiness carries over.
                return com.google.common.base.Optional.fromNullable(opt.value)
            }
            12 -> {
                val str = target as String
                return JsonParser.fromJson(VersionData::class.java, str)
            }
            13 -> {
                val balance = target as BalanceData
                return balance.balance.balanceType() == 4
            }
            14 -> {
                // Narrows to CfdInstrument; any other Instrument subtype throws here instead of
                // being filtered out.
                val instrument = target as Instrument
                return instrument as CfdInstrument
            }
            15 -> {
                val throwable = target as Throwable
                val companion = OrderBloc.Companion
                // The incoming throwable is replaced by a new error stream whose RuntimeException
                // message comes from CoreServices.getString, so downstream sees that string rather
                // than the original cause.
                return Streams.error(RuntimeException(CoreServices.getString(2132086255)))
            }
            else -> {
                // Any type outside the listed numbers, including negatives, closes the given
                // fragment.
                val fragment = target as IQFragment;
                fragment.close()
                return Unit
            }
        }
    }
}
