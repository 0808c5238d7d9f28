/*
 * Adapts one wrapped Kotlin function to RxJava's Function and Predicate interfaces so it can be
 * handed to operators such as map or filter. apply uses kind to choose how to cast the function
 * and its return value, and test always reads the result as a Boolean.
 */
package app.functions6

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import app.binding.MilaLorMapper
import app.zenmerio.lambdas.ViewUpdateFunction
import app.functions3.SwitchingFunction
import app.quavenor.functions.MappingFunction2
import app.model.Result
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.lanterel.deposit.DepositOptionsMapper
import io.reactivex.SingleSource

class FunctionPredicateAdapter(
    val function: Function1<Any?, Any?>,
    val kind: Int
) : Function<Any, Any>,
    Predicate<Any> {
    /**
     * Each branch casts both the wrapped function and its return value, so a kind paired with the
     * wrong function fails with ClassCastException when apply runs, not at construction.
     */
    override fun apply(p1: Any): Any = when (kind) {
        0 -> (function as SwitchingMapper).invoke(p1) as Function1<*, *>
        1 -> (function as MilaLorMapper).invoke(p1) as SingleSource<*>
        2 -> (function as SwitchingMapper).invoke(p1) as Currency
        3 -> (function as MappingFunction2).invoke(p1) as Asset
        4 -> (function as ViewUpdateFunction).invoke(p1) as Asset
        6 -> (function as ViewUpdateFunction).invoke(p1) as Result<*>
        7 -> (function as ViewUpdateFunction).invoke(p1) as Result<*>
        8 -> (function as DepositOptionsMapper).invoke(p1) as Result<*>
        else -> (function as SwitchingFunction).invoke(p1) as Result<*>
    }

    override fun test(p1: Any): Boolean =
        (function as SwitchingFunction).invoke(p1) as Boolean
}
