/*
 * Bridges one target object to several callback interfaces. In test and apply, the type number
 * picks which class the target is cast to and which class the result is cast to. check, onValue, c
 * and onComplete ignore type, and each one assumes a single fixed target class. Nothing is checked
 * up front, so a wrong target or result class shows up as a ClassCastException only when the
 * callback fires.
 */
package app.callbacks7

import android.os.Bundle
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog
import com.quavenor.analytics.Event
import com.quavenor.zenmerio.ZenmeRioData
import com.quavenor.instruments.BuyableInstrument
import com.quavenor.staking.faq.FaqItemsEquality
import io.sentry.F0_2
import io.sentry.L_2
import io.sentry.android.core.internal.gestures.SentryGestureListener
import app.analytics.AnalyticsTracker
import app.aldafen.DepositCallback
import app.functions.BiFilter
import app.functions.Filter
import app.functions.Mapper
import app.gestures.ScopeTransactionCallback
import app.listeners.ValueListener
import app.mapping.ActionDispatcher
import invest.deal.PositionQuantityAction
import app.reactive.AsyncResult
import app.state.ScreenState
import app.viewstate.StateMapper

/**
 * target and type never change after construction, so an instance can serve only the interfaces
 * whose casts match its target; for example, onValue on an adapter holding a MappingFunction fails
 * its cast.
 */
class CallbackAdapter(@JvmField val target: Any, @JvmField val type: Int) :
    Mapper, ValueListener, Filter<Any>, WebDialog.OnCompleteListener, F0_2, BiFilter<Any, Any> {

    /**
     * Returns the target's Boolean answer for t; a target that yields anything else throws
     * ClassCastException instead of returning false.
     */
    override fun test(t: Any): Boolean {
        when (type) {

            // t must also be a Position, and that cast happens before the action runs.
            4 -> {
                val action = target as PositionQuantityAction
                return action.invoke(t as com.quavenor.portfolio.position.Position) as Boolean
            }

            15 -> {
                val callback = target as DepositCallback
                return callback.invoke(t) as Boolean
            }

            19 -> {
                val mapping = target as MappingFunction
                return mapping.invoke(t) as Boolean
            }

            else -> {
                val mapping = target as MappingFunction
                return mapping.invoke(t) as Boolean
            }
        }
    }

    /**
     * Types with no branch of their own, such as 1, 4, 7, 13 and 15, fall to the last branch,
     * which expects a DepositCallback returning Unit.
     */
    override fun apply(t: Any): Any {
        when (type) {

            0 -> {
                val mapping = target as MappingFunction
                return mapping.invoke(t) as List<*>
            }

            2 -> {
                val callback = target as DepositCallback
                return callback.invoke(t) as String
            }

            3 -> {
                val callback = target as DepositCallback
                return callback.invoke(t) as AsyncResult<*>
            }

            5 -> {
                val mapper = target as StateMapper
                return mapper.invoke(t) as ScreenState
            }

            6 -> {
                val mapping = target as MappingFunction
                return mapping.invoke(t) as List<*>
            }

            8 -> {
                val callback = target as DepositCallback
                return callback.invoke(t) as Set<*>
            }

            9 -> {
                val callback = target as DepositCallback
                return callback.invoke(t) as ZenmeRioData
            }

            10 -> {
                val callback = target as DepositCallback
                return callback.invoke(t) as ScreenState
            }

            11 -> {
                val dispatcher = target as ActionDispatcher
                return dispatcher.invoke(t) as ScreenState
            }

            12 -> {
                val mapping = target as MappingFunction
                return mapping.invoke(t) as Boolean
            }

            14 -> {
                val mapping = target as MappingFunction
                return mapping.invoke(t) as BuyableInstrument
            }

            16 -> {
                val mapping = target as MappingFunction
                return mapping.invoke(t) as Pair<*, *>
            }

            else -> {
                val callback = target as DepositCallback
                return callback.invoke(t) as Unit
            }
        }
    }

    override fun check(p0: Any, p1: Any): Boolean {
        val equality = target as FaqItemsEquality
        return equality.invoke(p0, p1) as Boolean
    }

    /**
     * Duration is calculated before the value is set and the event tracked, so the tracked event
     * carries both; the Int value is widened to Double.
     */
    override fun onValue(value: Int) {
        val event = target as Event
        event.calcDuration()
        event.setValue(value.toDouble())
        AnalyticsTracker.track(event)
    }

    /**
     * Wraps the target listener together with this same scope in a ScopeTransactionCallback and
     * hands it to scope.w.
     */
    override fun c(scope: L_2) {
        val listener = target as SentryGestureListener
        scope.w(ScopeTransactionCallback(listener, scope))
    }

    /**
     * Passes the dialog's values and error unchanged to the target fragment's k0; either may be
     * null.
     */
    override fun onComplete(values: Bundle?, error: FacebookException?) {
        val fragment = target as FacebookDialogFragment
        fragment.k0(values, error)
    }
}
