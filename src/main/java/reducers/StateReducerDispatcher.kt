package reducers

import com.quavenor.option_pending_orders.settings.ui.min_profit.EllaTorMinProfitViewModel
import keypad.UnitEvent

/**
 * One change of a screen's state, as a function of the state; [kind] picks the screen. Kind 2 (the
 * minimum profit of a pending order, [target] its [EllaTorMinProfitViewModel]): the key [argument]
 * pressed on the profit text, as the model's validator allows it.
 */
class StateReducerDispatcher(val kind: Int, val target: Any?, val argument: Any?) : (Any?) -> Any? {
    override fun invoke(state: Any?): Any? = when (kind) {
        else -> {
            val model = target as EllaTorMinProfitViewModel
            model.inputValidator.validate(argument as UnitEvent, state as String? ?: "", 1)
        }
    }
}
