/*
 * Moves a TPSL value one step up or down. The step size depends on the kind, the signed value is
 * shifted by that step, and the current percent is recalculated. The limit flag, sign and
 * validation are then refreshed on a copy of the state.
 */
package tpsl.ui

import app.lambda.DecimalConstants
import com.quavenor.core.data.model.Sign
import com.quavenor.core.microservices.trading.response.position.TPSLKind
import com.quavenor.tpsl.TpslState
import com.quavenor.tpsl.TpslViewModel
import kotlin.math.abs

class TpslStateAdjuster(val viewModel: TpslViewModel, val negate: Boolean) : Function1<Any?, Any?> {

    override fun invoke(state: Any?): Any {
        state as TpslViewModel.State
        // Percent always steps by 1.0. Price and diff steps come from the asset's or the
        // currency's minor units. An unknown kind steps by 0 and only recalculates.
        val step = when (state.kind) {
            TPSLKind.PRICE -> DecimalConstants.minStep(state.asset.minorUnits)
            TPSLKind.PERCENT -> 1.0
            TPSLKind.DIFF -> DecimalConstants.minStep(state.currency.minorUnits())
            else -> 0.0
        }

        // Works on the signed value. Example: value 2.0 with MINUS and negate false gives -2.0 +
        // step, so the value moves toward zero.
        val newValue = applySign(state.value, state.sign) + (if (negate) -step else step)
        val newCurrentPercent = TpslState.calculate(
            if (newValue < 0) Sign.MINUS else Sign.PLUS,
            abs(newValue),
            "",
            state.kind,
            true,
            state.digits,
            state.currency,
            viewModel.calculatePrice(state.quote),
            state.asset,
            viewModel.args().currentSlippage,
            viewModel.args().slippage
        )

        // A result of exactly zero keeps the old sign, since zero has no direction of its own. The
        // limit check applies the old sign to the new percent and compares it with minPercent
        // unless the limit is ignored.
        val newState = state.copy(
            value = abs(newValue),
            currentPercent = newCurrentPercent,
            isLimitReached = (!state.isLimitIgnored && applySign(newCurrentPercent.value, state.sign) < viewModel.minPercent()),
            sign = if (newValue == 0.0) state.sign else newCurrentPercent.sign
        )
        // Validation runs on the already adjusted state, so it sees the new value and percent.
        return newState.copy(validation = viewModel.validate(newState))
    }
}
