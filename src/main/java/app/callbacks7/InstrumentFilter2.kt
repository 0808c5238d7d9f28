/*
 * Maps any value to true only when it is a CfdInstrument.
 */
package app.callbacks7

import com.quavenor.instruments.CfdInstrument
import kotlin.jvm.functions.Function1

object InstrumentFilter2 : Function1<Any, Any> {
    override fun invoke(it: Any): Any {
        return it is CfdInstrument
    }
}
