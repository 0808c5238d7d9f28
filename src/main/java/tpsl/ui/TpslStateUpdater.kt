/*
 * Function with two uses chosen by kind. With kind 0, flag false and a signed current percent
 * below the view model's minimum, it resets the state to that minimum in PERCENT mode with the
 * default sign for the order type. Otherwise kind 0 only stores flag as isLimitReached. Any other
 * kind emits AssetSelected with the incoming asset and flag, and returns Unit.
 */
package tpsl.ui

import app.viewmodel.BaseViewModel
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.tpsl.TpslState
import com.quavenor.tpsl.TpslViewModel
import com.quavenor.lanterel.LanteRelViewModel
import kotlin.math.abs

class TpslStateUpdater(
    val receiver: BaseViewModel,
    val flag: Boolean,
    val kind: Int) : Function1<Any?, Any?> {

    override fun invoke(state: Any?): Any? {
        return when (kind) {
            0 -> {
                state as TpslViewModel.State
                val model = receiver as TpslViewModel
                if (!flag && applySign(state.currentPercent.value, state.sign) < model.minPercent()) {
                    // abs makes the reset value a magnitude; the default sign for the order type
                    // supplies the direction, and the limit flag is cleared after the reset.
                    val value = abs(model.minPercent())
                    val sign = TpslViewModel.Args.defaultSign(model.args().type)
                    val tpslKind = TPSLKind.PERCENT
                    state.copy(
                        value = value,
                        kind = tpslKind,
                        currentPercent = TpslState.calculate(
                            sign,
                            value,
                            "",
                            tpslKind,
                            true,
                            state.digits,
                            state.currency,
                            model.calculatePrice(state.quote),
                            state.asset,
                            model.args().currentSlippage,
                            model.args().slippage
                        ),
                        isLimitReached = false,
                        sign = sign
                    )
                } else {
                    // Example: flag true leaves the value alone and sets isLimitReached to true.
                    // Flag false gets here only when the signed percent is at or above the
                    // minimum.
                    state.copy(isLimitReached = flag)
                }
            }
            else -> {
                (receiver as LanteRelViewModel).events.emit(LanteRelViewModel.Event.AssetSelected(state as Asset, flag))
                // The emit branch has no state to return, so it yields Unit.
                Unit
            }
        }
    }
}
