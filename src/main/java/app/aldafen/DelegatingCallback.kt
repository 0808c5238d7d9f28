/*
 * Wraps one target object and exposes it through RxJava's Function, Predicate and BiPredicate
 * interfaces and a repeat-touch callback. The method called decides how target is cast. apply
 * picks a cast from type. The two test methods cast to their fixed condition types. onRepeat
 * treats target as a PendingDialogViewModel. A target that does not match the cast for the method
 * called throws ClassCastException.
 */
package app.aldafen

import io.reactivex.functions.BiPredicate
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import android.view.View
import app.milalor.AssetPredicate
import com.quavenor.instrument.pending.PendingDialogViewModel
import conditions.PairCondition
import app.functions9.SwitchFunction1
import app.actions.InstrumentsMapper
import app.callbacks4.MappingFunction2
import app.di.providers.NavigationCallback
import transforms.TransformFunction
import ui.touch.RepeatTouchView

// Adapts the wrapped function to the functional interfaces; type selects the wrapped function's kind.
class DelegatingCallback(
    @JvmField val target: Any?,
    @JvmField val type: Int
) : Function<Any, Any?>, Predicate<Any>, RepeatTouchView.RepeatCallback, BiPredicate<Any, Any> {

    /**
     * On each repeat, passes the view model's current value back to updateValue. type is ignored
     * here.
     */
    override fun onRepeat(view: View) {
        val viewModel = target as PendingDialogViewModel
        viewModel.updateValue(viewModel.currentValue)
    }

    override fun apply(p0: Any): Any? {
        // Codes 7, 15, 16 and any other unlisted code fall to the else branch. They are treated as
        // a NavigationCallback, like 0, 2, 4, 8 and 17.
        return when (type) {
            0 -> (target as NavigationCallback).invoke(p0)
            1 -> (target as SwitchFunction1).invoke(p0)
            2 -> (target as NavigationCallback).invoke(p0)
            3 -> (target as SwitchFunction1).invoke(p0)
            4 -> (target as NavigationCallback).invoke(p0)
            5 -> (target as MappingFunction2).invoke(p0)
            6 -> (target as TransformFunction).invoke(p0)
            8 -> (target as NavigationCallback).invoke(p0)
            9 -> (target as InstrumentsMapper).invoke(p0)
            10 -> (target as SwitchFunction1).invoke(p0)
            11 -> (target as TransformFunction).invoke(p0)
            12 -> (target as TransformFunction).invoke(p0)
            13 -> (target as TransformFunction).invoke(p0)
            14 -> (target as SwitchFunction1).invoke(p0)
            17 -> (target as NavigationCallback).invoke(p0)
            else -> (target as NavigationCallback).invoke(p0)
        }
    }

    override fun test(p0: Any, p1: Any): Boolean {
        // The result is cast to Boolean, so a condition returning anything else throws.
        return (target as PairCondition).invoke(p0, p1) as Boolean
    }

    override fun test(p0: Any): Boolean {
        return (target as AssetPredicate).invoke(p0) as Boolean
    }
}
