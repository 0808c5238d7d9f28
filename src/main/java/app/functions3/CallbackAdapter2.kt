/*
 * Wraps one target so it can serve as a Mapper, Predicate or BiPredicate, or as a Braintree
 * Drop-in result callback, with kind picking the concrete type the target is cast to before its
 * invoke runs. Apply, test and testPair each read the same kind in their own way, so the target
 * must match the cast that the called method makes for that kind.
 */
package app.functions3

import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.w0_2
import com.quavenor.chat.viewmodel.ChatViewModel
import com.quavenor.tpsl.MarginTpslViewModel
import app.functions.BiPredicate
import app.functions.Mapper
import app.functions.Predicate
import viewmodel.DiffComparator
import app.conditions.PairCondition
import app.quavenor.functions.ActionDispatcher
import app.callbacks5.ActionCallback
import kotlin.jvm.functions.Function1

class CallbackAdapter2(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Mapper, Predicate, BiPredicate {

    /**
     * The target must be a DropInActivity; a non-null nonce list is stored on it and passed on,
     * while a null list sends error, which may itself be null, down the error path.
     */
    fun onResult(paymentMethodNonces: ArrayList<*>?, error: Exception?) {
        val activity = target as DropInActivity
        if (paymentMethodNonces != null) {
            activity.a_5.p.value = paymentMethodNonces
            activity.c.a.c(
                w0_2(
                    activity
                )
            )
        } else {
            val activityConstant = DropInActivity.g
            activity.w(error)
        }
    }

    /**
     * Kinds 2 and 4 go to an ActionDispatcher, 9 to an ActionCallback, the other listed kinds to
     * MappingFunction2, and any unlisted kind such as 3, 5 or 8 to a plain Function1.
     */
    override fun apply(p0: Any): Any? {
        val function = target
        return when (kind) {
            0 -> (function as MappingFunction2).invoke(p0)
            1 -> (function as MappingFunction2).invoke(p0)
            2 -> (function as ActionDispatcher).invoke(p0)
            4 -> (function as ActionDispatcher).invoke(p0)
            6 -> (function as MappingFunction2).invoke(p0)
            7 -> (function as MappingFunction2).invoke(p0)
            9 -> (function as ActionCallback).invoke(p0)
            10 -> (function as MappingFunction2).invoke(p0)
            12 -> (function as MappingFunction2).invoke(p0)
            13 -> {
                val companion = MarginTpslViewModel.Companion
                (function as MappingFunction2).invoke(p0)
            }
            else -> (function as Function1<Any, Any?>).invoke(p0)
        }
    }

    override fun testPair(p0: Any, p1: Any): Boolean {
        return when (kind) {
            3 -> (target as DiffComparator).invoke(p0, p1)
            else -> (target as PairCondition).invoke(p0, p1)
        } as Boolean
    }

    /**
     * Whatever invoke returns is cast to Boolean, so a non-Boolean result throws; kind 5 and every
     * other kind reach a MappingFunction2 alike.
     */
    override fun test(p0: Any): Boolean {
        return when (kind) {
            5 -> {
                val companion = ChatViewModel.Companion
                (target as MappingFunction2).invoke(p0)
            }
            else -> (target as MappingFunction2).invoke(p0)
        } as Boolean
    }
}
