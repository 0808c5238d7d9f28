/*
 * Wraps a target object as RxJava Function, Predicate and BiPredicate, so one class can serve many
 * call sites. Each interface method casts target to a Kotlin function of matching arity and calls
 * it. For apply, kind only decides whether a view model companion is initialized first, and the
 * other methods ignore it.
 */
package app.callbacks2

import com.braintreepayments.api.DropInActivity
import com.quavenor.dialog.confirmsell.ConfirmSellViewModel
import com.quavenor.instrument.amounttools.CalculatorViewModel

class MultiFunction(@JvmField val target: Any, @JvmField val kind: Int)
    : io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.Predicate<Any>, io.reactivex.functions.BiPredicate<Any, Any> {

    /**
     * Treats target as the activity; a null exception is ignored, and any other is handed to the
     * activity.
     */
    fun handleError(e: Exception?) {
        val activity = target as DropInActivity
        if (e != null) {
            activity.w(e)
        }
    }

    /**
     * Kinds 5 and 14 touch a companion before the call; all others, including unlisted ones, only
     * invoke target with the value.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> { (target as (Any) -> Any?)(t) }
            1 -> { (target as (Any) -> Any?)(t) }
            2 -> { (target as (Any) -> Any?)(t) }
            3 -> { (target as (Any) -> Any?)(t) }
            4 -> { (target as (Any) -> Any?)(t) }
            5 -> {
                // Only touches the companion so that its class is initialized
                ConfirmSellViewModel.Companion
                (target as (Any) -> Any?)(t)
            }
            6 -> { (target as (Any) -> Any?)(t) }
            8 -> { (target as (Any) -> Any?)(t) }
            9 -> { (target as (Any) -> Any?)(t) }
            11 -> { (target as (Any) -> Any?)(t) }
            12 -> { (target as (Any) -> Any?)(t) }
            13 -> { (target as (Any) -> Any?)(t) }
            14 -> {
                // Only touches the companion so that its class is initialized
                CalculatorViewModel.Companion
                (target as (Any) -> Any?)(t)
            }
            else -> { (target as (Any) -> Any?)(t) }
        }
    }

    /**
     * The two-argument test ignores kind and requires target to be a two-argument boolean
     * function.
     */
    override fun test(p0: Any, p1: Any): Boolean {
        return (target as (Any, Any) -> Boolean)(p0, p1)
    }

    /**
     * Kinds 10, 15 and all others run the same cast and call, so the result is whatever target
     * returns for t.
     */
    override fun test(t: Any): Boolean {
        return when (kind) {
            10 -> { (target as (Any) -> Boolean)(t) }
            15 -> { (target as (Any) -> Boolean)(t) }
            else -> { (target as (Any) -> Boolean)(t) }
        }
    }
}
