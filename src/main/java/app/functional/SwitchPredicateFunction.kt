/*
 * Adapts captured functions to the reactive Mapper and Predicate interfaces and to a repeat-touch
 * callback. kind chooses the function type the target is cast to. test and apply forward their
 * argument to that function. onRepeat works on a pending-dialog view model instead and does not
 * consult kind.
 */
package app.functional

import android.view.View
import app.callbacks2.DispatchFunction
import app.callbacks2.SwitchingFunction
import app.compose.LambdaFunction
import app.deposit.billing.SwitchFunction
import app.rx.Mapper
import app.rx.Predicate
import com.quavenor.asset.repository.RepositoryFunction
import com.quavenor.zenmerio.ZenmeRioFunction
import com.quavenor.instrument.pending.PendingDialogViewModel
import ui.touch.RepeatTouchView.RepeatCallback

/** Routes each call to the wrapped function that [kind] selects. */
class SwitchPredicateFunction(
        private val target: Any,
        private val kind: Int
) : Mapper<Any, Any?>, Predicate, RepeatCallback {
    /**
     * All three branches expect a DispatchFunction target, so test behaves the same for every
     * kind. The function's result must be a Boolean or the cast fails.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            6 -> {
                val function = target as DispatchFunction
                function.invoke(t) as Boolean
            }
            9 -> {
                val function = target as DispatchFunction
                function.invoke(t) as Boolean
            }
            else -> {
                val function = target as DispatchFunction
                function.invoke(t) as Boolean
            }
        }
    }

    /**
     * Kinds 6 and 9, and anything above 13 or below 0, reach the else branch and need a
     * DispatchFunction target.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            // Kinds 0, 4, 5, 10 and 12 all expect a LambdaFunction target.
            0 -> {
                val function = target as LambdaFunction
                function.invoke(t)
            }
            1 -> {
                val function = target as SwitchFunction
                function.invoke(t)
            }
            2 -> {
                val function = target as DispatchFunction
                function.invoke(t)
            }
            3 -> {
                val function = target as SwitchingFunction
                function.invoke(t)
            }
            4 -> {
                val function = target as LambdaFunction
                function.invoke(t)
            }
            5 -> {
                val function = target as LambdaFunction
                function.invoke(t)
            }
            7 -> {
                val function = target as RepositoryFunction
                function.invoke(t)
            }
            8 -> {
                val function = target as ZenmeRioFunction
                function.invoke(t)
            }
            10 -> {
                val function = target as LambdaFunction
                function.invoke(t)
            }
            11 -> {
                val function = target as DispatchFunction
                function.invoke(t)
            }
            12 -> {
                val function = target as LambdaFunction
                function.invoke(t)
            }
            13 -> {
                val function = target as DispatchFunction
                function.invoke(t)
            }
            else -> {
                val function = target as DispatchFunction
                function.invoke(t)
            }
        }
    }

    /**
     * Each repeat passes the negation of the view model's current value to changeValue. For
     * example, it passes -5 when the value is 5 and 0 when it is 0.
     */
    override fun onRepeat(view: View) {
        val viewModel = target as PendingDialogViewModel
        viewModel.changeValue(-viewModel.value)
    }

}
