/*
 * Routes one wrapped target to one of three callback roles, using the integer kind fixed at
 * construction. As a mapper, apply picks the cast by kind and returns the target's result under
 * that branch's type. As a repeat callback, onRepeat steps a price stepper down by one step. As a
 * condition, test forwards to a boolean function. Each method casts target to its own type, so any
 * instance works in only the role its target fits.
 */
package app.callbacks2

import android.view.View

import com.quavenor.PendingPrice
import com.quavenor.core.util.Optional
import com.quavenor.hor.IQApp
import com.quavenor.portfolio.position.Position

import events.FeatureResult
import features.ResultFunction
import functional.Condition
import functional.Mapper
import lambdas.StreamLambda
import observers.ObservableFunction
import predicates.BooleanFunction
import pricing.PriceStepper
import reactive.CompletableStream
import reactive.ObservableStream
import screens.ScreenResult
import ui.touch.RepeatTouchView.RepeatCallback
import values.ValueChannel

class ClickAndApplyAdapter(val target: Any, val kind: Int) : Mapper<Any, Any?>, RepeatCallback, Condition<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
        // Kinds 2, 3, 4, 6, 7 and 10 all call a ResultFunction and differ only in the cast applied
        // to its result. Kinds 5, 8, 9 and any other unlisted value fall to the ObservableFunction
        // branch.
        return when (kind) {
            0 -> (target as MarginTpslStateBuilder).invoke(t as Pair<Optional<*>, Position>)
            1 -> (target as StreamLambda).invoke(t) as CompletableStream
            2 -> (target as ResultFunction).invoke(t) as FeatureResult
            3 -> (target as ResultFunction).invoke(t) as ScreenResult
            4 -> (target as ResultFunction).invoke(t) as Function1<*, *>
            6 -> (target as ResultFunction).invoke(t) as ScreenResult
            7 -> (target as ResultFunction).invoke(t) as ScreenResult
            10 -> (target as ResultFunction).invoke(t) as ScreenResult
            else -> (target as ObservableFunction).invoke(t) as ObservableStream<*>
        }
    }

    override fun onRepeat(view: View) {
        val stepper = target as PriceStepper
        // Edit mode is switched off before the price is read, so the step starts from currentPrice
        // with editing false.
        if (stepper.editing) {
            stepper.setEditing(false)
        }
        val price = stepper.currentPrice()
        // A null price ends the repeat with nothing applied or posted.
        if (price != null) {
            // Every update below uses the same price minus step. For example, a price of 1.25 with
            // a step of 0.05 applies and posts 1.20.
            stepper.applyValue(price - stepper.step)
            ValueChannel.send(0.0)
            IQApp.bus().post(PriceStepper.PriceChanged(price - stepper.step, true))
            stepper.priceBus.post(PendingPrice(price.toDouble() - stepper.step, true, false))
        }
    }

    override fun test(t: Any): Boolean {
        // The result is cast to Boolean, so a null or non-Boolean return throws instead of
        // yielding false.
        return (target as BooleanFunction).invoke(t) as Boolean
    }
}
