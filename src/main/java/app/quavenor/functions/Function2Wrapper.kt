/*
 * Adapts a Kotlin two-argument function to BiFunction. Type 0 runs a BinaryOptionUpdateAction on
 * two asset maps and returns Unit. Any other type runs an ExpirationStateReducer on a chooser
 * State and the second value. kFun must match its type code, or the cast throws.
 */
package app.quavenor.functions

import functional.BiFunction
import expirations.ExpirationStateReducer
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.instrument.expirations.binary.BinaryExpirationChooserViewModel

class Function2Wrapper(
    val kFun: Function2<*, *, *>,
    val type: Int
) : BiFunction<Any, Any, Any> {


    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any, u: Any): Any {
        return when (type) {
            0 -> (kFun as BinaryOptionUpdateAction).invoke(t as Map<Int, Asset>, u as Map<Int, Asset>)
            else -> (kFun as ExpirationStateReducer).invoke(t as BinaryExpirationChooserViewModel.State, u)
        }
    }
}
