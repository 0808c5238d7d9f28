/*
 * Maps a single value according to a fixed kind code. Most kinds log a Throwable under a
 * screen-specific tag and return the logger's result. The rest build a script-list updater,
 * extract a balance's currency, close a fragment, parse a verify response from JSON or compute a
 * share-availability flag.
 */
package app.functions6

import app.assets.AssetTag
import app.lambda.JsonParser
import app.logging.Logger2
import com.quavenor.zenmerio.scripts.ScriptsIndicatorRepositoryImpl
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.auth.response.VerifyResponse
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.fragment.trade.TradeFragment
import com.quavenor.instrument.confirmation.binary.BinaryConfirmationViewModel
import com.quavenor.menu.MenuViewModel
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel

class SwitchingMapper(
    val kind: Int
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Returns a SwitchingFunction1 that captures the event; applying it to a script list later
        // adds or removes that script.
        0 -> SwitchingFunction1(
            (p1 as ScriptsIndicatorRepositoryImpl.ScriptsEvent),
            0
        )

        1 -> (p1 as BalanceData).currency

        2 -> {
            val throwable = p1 as Throwable
            Logger2.warn(TradeFragment.TAG, "subscribeOnGeneralSettings: getSmallDealNonExpirableStream", throwable)
        }

        3 -> {
            val view = p1 as IQFragment
            view.close()
        }

        4 -> {
            val throwable = p1 as Throwable
            MenuViewModel.TAG.let {
                Logger2.error(it, "Error getAvatar", throwable)
            }
        }

        5 -> {
            val throwable = p1 as Throwable
            Logger2.logError("Failed to observe current asset stream", throwable)
        }

        6 -> {
            val response = p1 as String
            JsonParser.fromJson(VerifyResponse::class.java, response) as VerifyResponse
        }

        7 -> {
            val throwable = p1 as Throwable
            EvleLioTradeViewModel.TAG.let {
                Logger2.error(it, "Error during observing time sync", throwable)
            }
        }

        8 -> {
            val throwable = p1 as Throwable
            AssetTag.value.let {
                Logger2.info(it, "Error while observing assets", throwable)
            }
        }

        9 -> {
            val throwable = p1 as Throwable
            BinaryConfirmationViewModel.TAG.let {
                Logger2.warn(it, "Error getSelectedBalance", throwable)
            }
        }

        10 -> {
            val (isPnlTabAvailable, useNewShareLogic, paymentSystemAvailable) = p1 as Triple<*, *, *>
            // True only when new share logic is on and at least one of the payment system or the
            // PnL tab is available. For example, (true, true, false) gives true, and (true, false,
            // true) gives false without casting the other two, because && short-circuits.
            useNewShareLogic as Boolean && (paymentSystemAvailable as Boolean || isPnlTabAvailable as Boolean)
        }

        else -> {
            val throwable = p1 as Throwable
            "FxNextExpirationToastHelper".let {
                Logger2.error(it, "Error search next fx expiration for toast", throwable)
            }
        }
    }
}
