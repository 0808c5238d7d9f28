/*
 * Holds many small one-argument lambda bodies in one class, picked by the selector given at
 * construction. Some map the argument to a value, while others only write a log entry. The
 * argument is cast to the type the chosen branch needs, so a mismatched argument fails with a cast
 * exception.
 */
package app.functions3

import android.util.Log
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.PendingPrice
import com.quavenor.cashback.ui.indicator_tooltip.CashbackIndicatorTooltipViewModel
import com.quavenor.zenmerio.ChartIndicator2
import com.quavenor.core.Core
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.chat.response.ChatRoom
import com.quavenor.core.microservices.chat.response.ChatRoomType
import com.quavenor.core.microservices.exchangerates.ExchangeRateResponse
import com.quavenor.core.microservices.features.response.Feature
import com.quavenor.core.ui.InputErrorChecker
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.confirmation.BalanceViewModel
import com.quavenor.instrument.expirable.StrikeQuotes
import com.quavenor.instruments.BlitzOptionManager
import com.quavenor.instruments.StrikeOption
import com.quavenor.security.activesessions.ActiveSessionsViewModel
import com.quavenor.staking.common.data.models.StakingBalance
import com.quavenor.tpsl.hor.HorMarginTpslViewModel
import com.quavenor.welcome.combine.RiskWarningParams
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.animation.ScreenTransitions
import app.blitz.BlitzDurationFormatter
import app.callbacks4.InstrumentChanged
import app.callbacks4.InstrumentState
import app.cloud.CloudFactory
import app.indicators.ActiveIndicatorType
import app.logging.Logger2
import java.math.BigDecimal
import java.lang.reflect.Type

// Runs the lambda body chosen by [selector]; bodies that only log return Unit.
class LambdaDispatcher(@JvmField val selector: Int) : Function1<Any?, Any?> {


    /**
     * Any selector outside 0 to 20 also reaches the final Unit return, so a caller expecting a
     * value gets Unit instead.
     */
    override operator fun invoke(p1: Any?): Any? {
        when (selector) {
            0 -> return (p1 as ExchangeRateResponse).rate()
            1 -> { Log.d(BlitzOptionManager.TAG, "Can't update blitz asset") }
            // True only when both sides of the quotes are present; either one being null gives
            // false.
            2 -> return (p1 as StrikeQuotes).let { quotes -> quotes.first != null && quotes.second != null }
            3 -> { return (p1 as ChartIndicator2).indicators().filterIsInstance<ActiveIndicatorType>() }
            4 -> { Logger2.d(BlitzDurationFormatter.TAG, "Failed to change expiration", p1 as Throwable) }
            // Returns the first chat room of type SUPPORT, or null for an empty list or when none
            // matches.
            5 -> return (p1 as List<ChatRoom>).firstOrNull { it.type() == ChatRoomType.SUPPORT }
            6 -> { Logger2.error(ActiveSessionsViewModel.TAG, "Error terminating", p1 as Throwable) }
            // compareTo ignores scale, so balances of 0 and 0.00 are both dropped. For example,
            // amounts 0.00 and 1.5 leave only the 1.5 entry, where equals would have kept 0.00.
            7 -> return (p1 as List<StakingBalance>).filterNot { it.amount().compareTo(BigDecimal.ZERO) == 0 }
            8 -> { Logger2.error(CashbackIndicatorTooltipViewModel.TAG, "Error get cashback conditions", p1 as Throwable) }
            // Runs the input check on the layout with checkRule; selector 17 differs only in
            // passing listenRule.
            9 -> return InputErrorChecker.check(p1 as TextInputLayout, InputErrorChecker.checkRule)
            // The scope argument is only cast, not read. Every call builds a transform from the
            // shared enter and exit transitions with no size transition.
            10 -> return (p1 as AnimatedContentTransitionScope<*>).let { ContentTransform(ScreenTransitions.enter, ScreenTransitions.exit, sizeTransform = null) }
            11 -> return (p1 as PendingPrice).value()
            12 -> { Logger2.d(PriceAlertViewModel.TAG, "Failed during observing alert", p1 as Throwable) }
            13 -> { Logger2.error(BalanceViewModel.TAG, "Error observeMarginalSelectedBalance", p1 as Throwable) }
            // This branch ignores its argument and logs with a null throwable.
            14 -> { Logger2.d(HorMarginTpslViewModel.TAG, "Unable to get general tpsl arguments", null) }
            // True when any one of flags 1, 2 or 1024 is set on the change.
            15 -> return p1.let { p -> p as InstrumentChanged }.let { m ->
                    m.hasFlag(1) || m.hasFlag(2) || m.hasFlag(1024)
                }
            // Parses the feature's params JSON into RiskWarningParams with the shared Gson
            // instance and returns its percent. The elvis fallback applies only when percent()
            // returns null.
            16 -> return (p1 as Feature).let {
                    val json = it.params()
                    Core.Companion.getInstance() as IQHorApplication
                    val gson: Gson = CloudFactory.gson()
                    val type: Type = object : TypeToken<RiskWarningParams>() {}.type
                    val percentWarning: RiskWarningParams = gson.fromJson(json, type)
                    percentWarning.percent()
                } ?: ""
            17 -> return InputErrorChecker.check(p1 as TextInputLayout, InputErrorChecker.listenRule)
            // Throws a cast exception when the state's instrument is not a StrikeOption.
            18 -> return p1.let { p -> p as InstrumentState }.let { e ->
                    val strikeOption = e.instrument
                    strikeOption as StrikeOption
                }
            19 -> return p1.let { p -> p as BalanceData }.let { vm -> vm.balance.name }
            20 -> { Logger2.e("Unable add default indicators", p1 as Throwable) }
        }
        return Unit
    }
}
