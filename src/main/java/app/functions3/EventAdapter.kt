/*
 * Connects one target to numpad keys, RxJava Function, Predicate and BiPredicate, and an SDK
 * configuration listener. kind chooses the behaviour of apply and the one-argument test. onKey
 * turns a numpad key into a down/up key-event pair for whichever confirmation input has focus,
 * then always forwards the key to tpslView. Every method casts target first, so the target's type
 * must match the methods called.
 */
package app.functions3

import android.view.KeyEvent
import com.appsflyer.internal.AFa1zSDK
import com.appsflyer.internal.AFc1bSDK
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationFragment
import com.quavenor.portfolio.hor.Selection
import com.quavenor.portfolio.position.Order
import com.quavenor.widget.numpad.NumPad
import orders.OrderSelection

class EventAdapter(private val target: Any, private val kind: Int) : io.reactivex.functions.Function<Any, Any?>, io.reactivex.functions.BiPredicate<Any, Any>,
    io.reactivex.functions.Predicate<Any>, AFc1bSDK.AFa1vSDK, NumPad.KeyListener {

    override fun onKey(action: Int) {
        target as MarginForexConfirmationFragment
        // The quantity input is checked before the price input. With neither focused, no key event
        // is dispatched, but tpslView still receives the key.
        if (target.binding.quantityInput.isFocused) {
            // Sending a down event followed by an up event makes the field treat them as one
            // complete key press.
            val down = KeyEvent(KeyEvent.ACTION_DOWN, action)
            target.binding.quantityInput.dispatchKeyEvent(down)
            val up = KeyEvent(KeyEvent.ACTION_UP, action)
            target.binding.quantityInput.dispatchKeyEvent(up)
        } else if (target.binding.priceInput.isFocused) {
            val down = KeyEvent(KeyEvent.ACTION_DOWN, action)
            target.binding.priceInput.dispatchKeyEvent(down)
            val up = KeyEvent(KeyEvent.ACTION_UP, action)
            target.binding.priceInput.dispatchKeyEvent(up)
        }
        target.tpslView.onKey(action)
    }

    @Suppress("UNCHECKED_CAST")
    override fun apply(t: Any): Any? {
        return when (kind) {
            // Kind 0 needs an ActionFunction, whose result is a Single or Unit depending on its
            // own kind. Unlisted kinds such as 2 or 5 pass through the else branch uncast.
            0 -> (target as ActionFunction)(t)
            1 -> (target as Function1<Any, Any?>)(t) as Optional<*>
            3 -> (target as Function1<Any, Any?>)(t)
            4 -> (target as Function1<Any, Any?>)(t) as Selection
            8 -> (target as Function1<Any, Any?>)(t)
            9 -> (target as Function1<Any, Any?>)(t)
            10 -> (target as Function1<Any, Any?>)(t)
            11 -> (target as Function1<Any, Any?>)(t)
            13 -> (target as Function1<Any, Any?>)(t) as String
            15 -> (target as Function1<Any, Any?>)(t)
            16 -> (target as Function1<Any, Any?>)(t)
            17 -> (target as Function1<Any, Any?>)(t) as Map<*, *>
            18 -> (target as Function1<Any, Any?>)(t) as List<*>
            19 -> (target as Function1<Any, Any?>)(t) as Map<*, *>
            20 -> (target as Function1<Any, Any?>)(t)
            else -> (target as Function1<Any, Any?>)(t)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any, u: Any): Boolean {
        // The two-argument test ignores kind and requires a Function2 target that returns a
        // Boolean.
        return (target as Function2<Any, Any, Any?>)(t, u) as Boolean
    }

    override fun onConfigurationChanged(isInMultiWindowMode: Boolean) {
        target as AFa1zSDK
        // Forwards the multi-window flag to AFa1zSDK.g with the target as the first argument.
        AFa1zSDK.g(target,isInMultiWindowMode)
    }

    @Suppress("UNCHECKED_CAST")
    override fun test(t: Any): Boolean {
        return when (kind) {
            // Kind 5 matches an Order against the selected order by id, so it needs an
            // OrderSelection target. For example, ids 7 and 7 give true.
            5 -> {
                (t as Order).id == (target as OrderSelection).order.id
            }
            else -> (target as Function1<Any, Any?>)(t) as Boolean
        }
    }
}
