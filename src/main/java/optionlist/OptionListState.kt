package optionlist

import app.callbacks7.TradingState

/**
 * An update of the option trading panel's state: [kind] 3 (no strike selected) clears the
 * strike shown.
 */
class OptionListState(@JvmField val kind: Int) : (TradingState) -> TradingState {
    override fun invoke(state: TradingState): TradingState = when (kind) {
        else -> state.copy(strike = null)
    }
}
