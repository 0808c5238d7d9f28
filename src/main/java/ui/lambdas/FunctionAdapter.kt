/*
 * Serves as a numpad key listener, a `Mapper`, a `Predicate` and a card nonce callback from one
 * object. `apply` and `test` dispatch on `kind`, hand the input to `target` and cast the result to
 * the type the call site expects. `onKey` and `onNonceResult` ignore `kind` and cast `target`
 * directly, so each instance is only valid for the role its `target` fits.
 */
package ui.lambdas

import android.view.KeyEvent
import app.consumers.ConsumerFunction
import app.dispatch2.DelegatingFunction1
import app.dropin.CardNonceHandler
import app.earnings.EarningsFunction
import app.entries.Entry
import app.entries.EntryFactory
import app.functions.Mapper
import app.functions.Predicate
import app.mapping.PairMapper
import app.results.OptionalResult
import app.state.Update
import app.streams.Observable2
import app.updates.UpdateFactory
import com.braintreepayments.api.CardNonce
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.ErrorWithResponse
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.quotes.response.AssetPhase
import com.quavenor.fragment.rightpanel.margin.keyboard.QuantityKeyboardFragment
import com.quavenor.widget.numpad.SmallNumPad

/**
 * Shared callback for several call sites: [kind] selects which case runs and what [target] is.
 */
class FunctionAdapter(val target: Any?, val kind: Int) :
    SmallNumPad.KeyListener, Mapper, Predicate {

    /**
     * Simulates one full key press on the input by sending a down event (action 0) and then an up
     * event (action 1) for the same key code.
     */
    override fun onKey(i: Int) {
        val event = KeyEvent(0, i)
        val event1 = KeyEvent(1, i)
        val fragment = target as QuantityKeyboardFragment
        fragment.binding.input.dispatchKeyEvent(event)
        fragment.binding.input.dispatchKeyEvent(event1)
    }

    /**
     * The nullable casts let a null delegate result through. Kinds not listed here, such as 0, 9,
     * 10, 14 or 18, fall to the `UpdateFactory` branch.
     */
    override fun apply(o: Any): Any? = when (kind) {
        1 -> (target as DelegatingFunction1).invoke(o) as Long?
        2 -> (target as EarningsFunction).invoke(o) as Observable2?
        3 -> (target as EntryFactory).invoke(o) as Entry?
        4 -> (target as DelegatingFunction1).invoke(o) as Function1<*, *>?
        5 -> (target as PairMapper).invoke(o) as Pair<*, *>?
        6 -> (target as DelegatingFunction1).invoke(o) as Boolean?
        7 -> (target as DelegatingFunction1).invoke(o) as Boolean?
        8 -> (target as DelegatingFunction1).invoke(o) as OptionalResult<*>?
        11 -> (target as ConsumerFunction).invoke(o) as Update?
        12 -> (target as DelegatingFunction1).invoke(o) as Map<*, *>?
        13 -> (target as ConsumerFunction).invoke(o) as Update?
        15 -> (target as DelegatingFunction1).invoke(o) as String?
        16 -> (target as DelegatingFunction1).invoke(o) as AssetPhase?
        17 -> (target as DelegatingFunction1).invoke(o) as Observable2?
        19 -> {
            (target as DelegatingFunction1).invoke(o)
            // Kind 19 runs the delegate only for its side effects and maps every input to `false`.
            false
        }
        20 -> (target as DelegatingFunction1).invoke(o) as Int?
        21 -> (target as Function1<Any, *>).invoke(o) as InstrumentType?
        else -> (target as UpdateFactory).invoke(o) as Update?
    }

    /**
     * An error goes down one of two paths, depending on whether it is an `ErrorWithResponse`. With
     * no error, the nonce is passed on together with a `CardNonceHandler` built from the activity
     * and the nonce.
     */
    fun onNonceResult(nonce: CardNonce?, e: Exception?) {
        val activity = target as DropInActivity
        if (e != null) {
            if (e is ErrorWithResponse) {
                activity.a_5.s.setValue(e)
            } else {
                activity.w(e)
            }
        } else {
            activity.c.d(nonce, CardNonceHandler(activity, nonce))
        }
    }

    /**
     * Both branches call the same delegate type. Casting to non-null `Boolean` throws if the
     * delegate returns null.
     */
    override fun test(o: Any): Boolean = when (kind) {
        14 -> (target as DelegatingFunction1).invoke(o) as Boolean
        else -> (target as DelegatingFunction1).invoke(o) as Boolean
    }
}
