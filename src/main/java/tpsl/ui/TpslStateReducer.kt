/*
 * Adapts a SwitchFunction2 to a BiFunction, casting both the receiver and the result to
 * TpslViewModel.State. A null value throws at once.
 */
package tpsl.ui

import app.functions9.SwitchFunction2
import app.functions.BiFunction
import com.quavenor.tpsl.TpslViewModel

class TpslStateReducer(val function: SwitchFunction2) : BiFunction<Any?, Any?, Any?> {

    override fun apply(receiver: Any?, value: Any?): Any {
        return (function.invoke(receiver as TpslViewModel.State, value!!) as TpslViewModel.State)
    }
}
