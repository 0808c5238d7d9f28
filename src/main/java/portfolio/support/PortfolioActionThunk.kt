/*
 * Defers one of three actions, chosen by kind, until invoke, and casts target to the type that
 * kind needs. Kind 0 builds the PortfolioLastOpen live stream supplier over a repository. Kind 1
 * performs a one-click withdrawal action. Any other kind packs a TP/SL view model's two states
 * into a TpslState.
 */
package portfolio.support

import com.quavenor.core.CoreServices
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.portfolio.hor.PortfolioLastOpenRepository
import com.quavenor.tpsl.MarginTpslViewModel
import com.quavenor.withdrawal.method.oneclick.OneClickWithdrawal
import app.callbacks4.ActionHandler
import tpsl.TpslState

class PortfolioActionThunk(
    val target: Any,
    val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> RxLiveStreamSupplier.createLiveStreamSupplier(
            "PortfolioLastOpen",
            ActionHandler(target as PortfolioLastOpenRepository, 5),
            CoreServices.streamSettings().subscribeScheduler(),
            CoreServices.streamSettings().unsubscribeScheduler(),
        )

        1 -> {
            (target as OneClickWithdrawal)
                .action
                .perform()
            // Returning Unit gives this branch a value for the when expression.
            Unit
        }

        else -> {
            val model = target as MarginTpslViewModel
            TpslState(
                model.takeProfitState(),
                model.stopLossState()
            )
        }
    }
}
