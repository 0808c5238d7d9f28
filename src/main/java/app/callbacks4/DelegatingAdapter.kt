/*
 * Lets one wrapped Kotlin function serve as an RxJava Function, BiPredicate and Predicate, and as
 * a Play Services OnSuccessListener. Each callback casts the delegate to a concrete function type,
 * chosen by the integer type given at construction, and passes the arguments through. A type that
 * does not match the delegate's real class makes the cast throw ClassCastException.
 */
package app.callbacks4

import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import Cd.ActionHandler
import Fj.ResultMapper2
import H9.MappingLambda
import W6.VerifyResultHandler
import com.google.android.gms.tasks.OnSuccessListener
import com.quavenor.portfolio.fragment.PortfolioBiFunction
import f5.PredicateFunction
import la.EventSourceProvider
import Ka.BiFunctionHolder

class DelegatingAdapter(
    @JvmField val delegate: kotlin.Function<*>,
    @JvmField val type: Int
) : Function<Any, Any>, BiPredicate<Any, Any>, OnSuccessListener<Any>, Predicate<Any> {
    
    /**
     * Types 0, 7, 10 and 12 share ReactiveDispatchFunction, 2, 9 and 11 share ActionHandler, and 3
     * and 8 share ResultMapper2. Any unlisted type, such as 1, 4, 13 or 14, falls to
     * ActionHandler.
     */
    override fun apply(t: Any): Any {
        return when (type) {
            0 -> (delegate as ReactiveDispatchFunction).invoke(t)
            2 -> (delegate as ActionHandler).invoke(t)
            3 -> (delegate as ResultMapper2).invoke(t)
            5 -> (delegate as MappingLambda).invoke(t)
            6 -> (delegate as VerifyResultHandler).invoke(t)
            7 -> (delegate as ReactiveDispatchFunction).invoke(t)
            8 -> (delegate as ResultMapper2).invoke(t)
            9 -> (delegate as ActionHandler).invoke(t)
            10 -> (delegate as ReactiveDispatchFunction).invoke(t)
            11 -> (delegate as ActionHandler).invoke(t)
            12 -> (delegate as ReactiveDispatchFunction).invoke(t)
            15 -> (delegate as EventSourceProvider).invoke(t)
            16 -> (delegate as PredicateFunction).invoke(t)
            else -> (delegate as ActionHandler).invoke(t)
        } as Any
    }
    
    /**
     * Type 1 uses BiFunctionHolder and every other type uses PortfolioBiFunction. A non-Boolean
     * result throws on the cast.
     */
    override fun test(t1: Any, t2: Any): Boolean {
        return when (type) {
            1 -> (delegate as BiFunctionHolder).invoke(t1, t2) as Boolean
            else -> (delegate as PortfolioBiFunction).invoke(t1, t2) as Boolean
        }
    }
    
    /**
     * Ignores type and always calls ReactiveDispatchFunction. Its result is discarded.
     */
    override fun onSuccess(result: Any?) {
        (delegate as ReactiveDispatchFunction).invoke(result)
    }
    
    /**
     * Only type 13 uses PredicateFunction. Every other type, even one that apply maps elsewhere,
     * uses ReactiveDispatchFunction.
     */
    override fun test(t: Any): Boolean {
        return when (type) {
            13 -> (delegate as PredicateFunction).invoke(t) as Boolean
            else -> (delegate as ReactiveDispatchFunction).invoke(t) as Boolean
        }
    }
}
