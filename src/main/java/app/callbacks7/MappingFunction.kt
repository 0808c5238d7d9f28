/*
 * Applies one of twelve numbered functions or a fallback, picked by type, to its input. Unlike the
 * other dispatchers here, it holds no target and uses only its input and static helpers. Types 1,
 * 2, 5 and 6 log or refresh for their side effect and return Unit, while the rest return a value
 * derived from the input.
 */
package app.callbacks7

import com.google.android.material.textfield.TextInputLayout
import com.quavenor.core.microservices.withdraw.response.PayoutCashboxOneClickV2
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod
import com.quavenor.core.ui.ViewUtils
import com.quavenor.deposit.dark.bonus.failed.FailedBonusViewModel
import com.quavenor.instruments.BuyableInstrument
import com.quavenor.instruments.Instrument
import com.quavenor.instruments.CfdInstrument
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.portfolio.DefaultPortfolioManager
import com.quavenor.security.passcode.PasscodeViewModel
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import app.holder.ValueHolder
import app.logger.Logger
import app.withdraw.WithdrawMethodUtils
import kotlin.jvm.functions.Function1
import portfolio.grouping.PortfolioManager

class MappingFunction(@JvmField val type: Int) : Function1<Any?, Any?> {

    override fun invoke(it: Any?): Any? {
        when (type) {

            0 -> {
                (it as CfdInstrument)
                // A null expirations list becomes an empty list, so a CfdInstrument never yields
                // null here.
                return it.expirations ?: emptyList<Any>()
            }

            1 -> {
                (it as Throwable)
                Logger.error("MilaLorModel: error get Popular ItemList", it)
            }

            2 -> {
                // The input is ignored; the refresh runs only when no passcode is currently
                // required.
                if (!PasscodeViewModel.isPasscodeRequired()) {
                    PasscodeViewModel.refreshTime()
                }
            }

            3 -> {
                (it as TextInputLayout)
                return ViewUtils.checkInput(it, ViewUtils.defaultRule)
            }

            4 -> {
                (it as TournamentInfo)
                return it.instruments ?: emptyList<Any>()
            }

            5 -> {
                (it as Throwable)
                Logger.error(FailedBonusViewModel.TAG, "Error when apply bonus again", it)
            }

            6 -> {
                (it as Throwable)
                Logger.error(EvleLioTradeViewModel.TAG, "Error during add tab", it)
            }

            7 -> {
                val manager: PortfolioManager = it as DefaultPortfolioManager
                return manager.observePortfolio()
            }

            8 -> {
                (it as CommonBaseWithdrawMethod)
                // True for card methods or for one-click methods paying out to card; as? turns any
                // other method kind into null, so the comparison is then false.
                return WithdrawMethodUtils.isCardMethod(it) ||
                    (it as? CommonOneClickWithdrawMethod)?.type == PayoutCashboxOneClickV2.Type.PAYOUT_TO_CARD
            }

            9 -> {
                (it as Instrument)
                // Throws ClassCastException for an Instrument that is not a BuyableInstrument.
                return it as BuyableInstrument
            }

            10 -> {
                (it as Double)
                // Pairs the number with true, so 2.5 gives (2.5, true).
                return it to true
            }

            11 -> {
                (it as Boolean)
                return it
            }

            else -> {
                (it as ValueHolder)
                // Any type outside 0–11 unwraps a ValueHolder.
                return it.value
            }
        }

        return Unit
    }
}
