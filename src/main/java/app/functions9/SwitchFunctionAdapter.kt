/*
 * Exposes a Function2 as an RxJava BiFunction. The delegate's result is cast to the type caseId
 * expects, so a delegate that returns anything else throws ClassCastException at that point.
 */
package app.functions9

import io.reactivex.functions.BiFunction
import app.trading.InstrumentTypeList
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel

class SwitchFunctionAdapter(@JvmField val delegate: Function2<Any?, Any?, Any?>, @JvmField val caseId: Int) : BiFunction<Any?, Any?, Any?> {
    override fun apply(p1: Any?, p2: Any?): Any? = when (caseId) {
        0 -> delegate.invoke(p1, p2) as Map<*, *>
        1 -> delegate.invoke(p1, p2) as InstrumentTypeList
        else -> {
            // Only this branch also checks its input, casting p1 to PriceState before delegating.
            val state = p1 as ForexConfirmationViewModel.PriceState
            delegate.invoke(state, p2) as ForexConfirmationViewModel.PriceState
        }
    }
}
