/*
 * Lets one object stand in for several callback interfaces. apply and test pass the argument to
 * the wrapped target and cast its result. execute runs the target's task. a hands a drop-in result
 * or an exception to the wrapped activity. The caller's choice of interface decides which method
 * runs, and kind picks the target type and result cast only inside apply and test.
 */
package app.dispatch3

import app.callbacks5.ViewModelCallback
import app.callbacks9.MultiCaseHandler
import app.events.EventSourceProvider
import app.functions.Mapper
import app.functions.Predicate
import app.instruments.functions.InstrumentListCompletion
import app.reactive.EventSource
import app.reactive.Observable2
import app.result.Result
import app.swap.SwapUiData
import app.swap.SwapUiMapper
import app.sync.LockGuard
import app.tasks.TaskRunner
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.T0_2
import com.quavenor.core.microservices.configuration.response.Currency

/**
 * Adapts a wrapped function object to several callback interfaces; [kind] selects how [target] is invoked.
 */
class ResultDispatcher(val target: Any, val kind: Int) : Mapper, LockGuard.GuardedAction, Predicate, T0_2 {

    /**
     * Casts to nullable types let a null result through, but a non-null result of another type
     * throws ClassCastException. Unlisted kinds, such as 4 or 5, take the else branch and expect a
     * Pair.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        0 -> (target as ActionHandler).invoke(p0) as List<*>?
        3 -> (target as MultiCaseHandler).invoke(p0) as Result?
        7, 6 -> (target as ViewModelCallback).invoke(p0) as Observable2?
        15 -> (target as EventSourceProvider).invoke(p0) as EventSource?
        12 -> (target as ViewModelCallback).invoke(p0) as Result?
        9 -> (target as ViewModelCallback).invoke(p0) as Result?
        8 -> (target as ActionHandler).invoke(p0) as Currency?
        13 -> (target as ViewModelCallback).invoke(p0) as Result?
        11 -> (target as MultiCaseHandler).invoke(p0) as EventSource?
        1 -> (target as InstrumentListCompletion).invoke(p0) as EventSource?
        2 -> (target as SwapUiMapper).invoke(p0) as SwapUiData?
        10 -> (target as ViewModelCallback).invoke(p0) as Pair<*, *>?
        else -> (target as ViewModelCallback).invoke(p0) as Pair<*, *>?
    }

    /**
     * Both branches behave the same; a null or non-Boolean result from the target throws at the
     * cast.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        5 -> (target as ActionHandler).invoke(p0) as Boolean
        else -> (target as ActionHandler).invoke(p0) as Boolean
    }

    override fun execute(): Any? {
        (target as TaskRunner).task.perform()
        // Any result of the task is dropped; execute always returns null.
        return null
    }

    override fun a(dropInResult: DropInResult?, exception: Exception?) {
        val activity = target as DropInActivity
        // An exception takes priority: when one is given, the drop-in result is not passed on,
        // even if it is present.
        if (exception != null) {
            activity.w(exception)
        } else {
            activity.t(dropInResult)
        }
    }
}
