/*
 * Wraps a one-argument function and exposes it as a Mapper, a Predicate and a Lottie listener.
 * Each call casts the wrapped function to its concrete class and casts the result to what the
 * caller needs. variant only steers apply; test always treats the wrapper as a
 * TournamentWinnersIdMatcher, and onResult always treats it as a DepositCompositionHandler.
 */
package app.keyboard

import functions.Mapper
import functions.Predicate
import app.callbacks4.CapturingDispatchFunction
import tournament.flow.TournamentWinnersIdMatcher
import app.callbacks.SwitchFunction
import streams.Result
import app.deposit.complete.DepositCompositionHandler
import observables.EventSource
import billing.BillingInfo
import com.airbnb.lottie.LottieListener
import com.airbnb.lottie.LottieComposition

// Adapts a wrapped function to the mapper, predicate and lottie listener interfaces; variant picks the result cast.
class CompositeFunction(val functionWrapper: (Any?) -> Any?, val variant: Int) : Mapper<Any, Any>, LottieListener<LottieComposition>, Predicate<Any> {
    /**
     * The loaded composition is passed on, and any return value is dropped.
     */
    override fun onResult(result: LottieComposition) {
        (functionWrapper as DepositCompositionHandler).invoke(result)
    }

    override fun apply(p1: Any): Any {
        // Each cast must match what the wrapped instance's own variant returns; ActionFunction(0),
        // for example, returns a String, as branch 0 here expects. Variants 3 and 6 have no branch
        // and reach else, which wants a Function1 back.
        when (variant) {
            0 -> return (functionWrapper as ActionFunction).invoke(p1) as String
            1 -> return (functionWrapper as CapturingDispatchFunction).invoke(p1) as Result<*>
            2 -> return (functionWrapper as ActionFunction).invoke(p1) as List<*>
            4 -> return (functionWrapper as ActionFunction).invoke(p1) as BillingInfo
            // Only this branch calls the wrapper through the plain function type, so any (Any?) ->
            // Any? works here as long as it returns a Result.
            5 -> return functionWrapper.invoke(p1) as Result<*>
            7 -> return (functionWrapper as SwitchFunction).invoke(p1) as Map<*, *>
            8 -> return (functionWrapper as ActionFunction).invoke(p1) as Boolean
            9 -> return (functionWrapper as SwitchFunction).invoke(p1) as EventSource
            else -> return (functionWrapper as ActionFunction).invoke(p1) as Function1<*, *>
        }
    }

    override fun test(p1: Any): Boolean = (functionWrapper as TournamentWinnersIdMatcher).invoke(p1) as Boolean
}
