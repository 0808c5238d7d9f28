/*
 * Wraps a Kotlin one-argument function so it can be handed to RxJava operators as either a
 * Function or a Predicate. apply uses caseIndex to choose which function type the delegate is cast
 * to and which result type the value is cast to, so a wrong pairing fails with ClassCastException
 * only when the operator runs. test ignores caseIndex entirely and always treats the delegate as a
 * MappingFunction that returns a Boolean.
 */
package app.functions8

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import org.reactivestreams.Publisher
import app.accounts.AccountIdValue
import app.actions2.PromoSwitchAction
import app.assets.AssetIdFunction
import app.functions2.MappingFunction
import app.functions2.SwitchFunction
import app.functions4.ActionFunction
import app.functions9.SwitchFunction3
import com.quavenor.core.microservices.auth.response.VerifyMethod
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.util.Optional
import org.threeten.bp.Duration
import io.reactivex.SingleSource

class FunctionAdapter(val delegate: (Any?) -> Any?, val caseIndex: Int) :
    Function<Any, Any>, Predicate<Any> {
    override fun apply(t: Any): Any {
        // Any index not listed below, including negatives and values above 16, is handled as an
        // AssetIdFunction returning an Asset.
        return when (caseIndex) {
            0 -> (delegate as PromoSwitchAction).invoke(t) as Duration
            1 -> (delegate as MappingFunction).invoke(t) as Optional<*>
            2 -> (delegate as ActionFunction).invoke(t) as Publisher<*>
            3 -> (delegate as MappingFunction).invoke(t) as VerifyMethod
            4 -> (delegate as PromoSwitchAction).invoke(t) as Publisher<*>
            5 -> (delegate as SwitchFunction).invoke(t) as SingleSource<*>
            6 -> (delegate as MappingFunction).invoke(t) as List<*>
            // Only this case calls the delegate without casting it first; it checks just that the
            // result is itself a function.
            7 -> delegate.invoke(t) as Function1<*, *>
            // Unlike case 1, the result here is the Guava Optional rather than the core Optional
            // type.
            8 -> (delegate as SwitchFunction3).invoke(t) as com.google.common.base.Optional<*>
            9 -> (delegate as ActionFunction).invoke(t) as Publisher<*>
            10 -> (delegate as SwitchFunction).invoke(t) as SingleSource<*>
            11 -> (delegate as MappingFunction).invoke(t) as AccountIdValue
            13 -> (delegate as PromoSwitchAction).invoke(t) as Double
            14 -> (delegate as MappingFunction).invoke(t) as List<*>
            15 -> (delegate as ActionFunction).invoke(t) as Publisher<*>
            16 -> (delegate as MappingFunction).invoke(t) as Map<*, *>
            else -> (delegate as AssetIdFunction).invoke(t) as Asset
        }
    }

    override fun test(t: Any): Boolean {
        return (delegate as MappingFunction).invoke(t) as Boolean
    }
}
