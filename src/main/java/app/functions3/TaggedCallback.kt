/*
 * Lets one object serve as a `Mapper`, a `ResolutionFilter`, a `W0_2` callback, an
 * `OnSuccessListener` and a `BiCheck`, with each override casting `target` to the type it needs.
 * Only `apply` reads `kind`; the other overrides ignore it, so an instance works for a given
 * interface only when `target` has that override's type. `apply` mostly forwards to a
 * `DispatchFunction` and narrows its result with a nullable cast.
 */
package app.functions3

import android.util.Size

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.resolutionselector.ResolutionFilter

import app.chart.ChartSource
import app.conditions.BiCondition
import app.deposit.ConvertedAmountState
import app.functions2.ViewAction1
import app.opendetails.OpenDetailsHeader
import app.reactive.RxCompletable
import app.reactive.RxMaybe
import app.rx.BiCheck
import app.rx.Mapper
import app.trading.positions.AutoMarginToggle
import app.upstream.RxUpstream

import com.braintreepayments.api.W0_2
import com.braintreepayments.api.w0_2
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.messaging.O_2

import java.util.ArrayList

/**
 * Adapts [target] to several callback interfaces; [kind] selects the cast used by [apply].
 */
class TaggedCallback(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Mapper<Any, Any?>, ResolutionFilter, W0_2, OnSuccessListener<Any?>, BiCheck {

    /**
     * A non-null list is stored through `setValue` and any error is then ignored. Otherwise a
     * non-null error is passed to `w`. When both are null, nothing happens.
     */
    override fun a(list: ArrayList<*>?, error: Exception?) {
        val activity = (target as w0_2).a
        if (list != null) {
            activity.a_5.q.setValue(list)
        } else if (error != null) {
            activity.w(error)
        }
    }

    /**
     * The casts are nullable, so a null result passes through, while a result of the wrong type
     * throws ClassCastException. Kinds without a branch of their own (5 to 8, 12 and any other
     * value) fall to `else`, which expects a `DispatchFunction` returning an `RxUpstream`. Kind 15
     * also requires `t` to be a `Position`.
     */
    override fun apply(t: Any): Any? {
        return when (kind) {
            0 -> (target as DoubleSource).invoke(t) as Double?
            1 -> (target as DispatchFunction).invoke(t) as OpenDetailsHeader?
            2 -> (target as DispatchFunction).invoke(t) as Function1<*, *>?
            3 -> (target as DispatchFunction).invoke(t) as List<*>?
            4 -> (target as DispatchFunction).invoke(t) as RxCompletable?
            9 -> (target as ViewAction1).invoke(t) as RxMaybe?
            10 -> (target as Function1<Any, *>).invoke(t) as List<*>?
            11 -> (target as DispatchFunction).invoke(t) as ConvertedAmountState?
            13 -> (target as DispatchFunction).invoke(t) as Pair<*, *>?
            14 -> (target as DispatchFunction).invoke(t) as RxUpstream?
            15 -> (target as AutoMarginToggle).invoke(t as com.quavenor.portfolio.position.Position) as RxCompletable?
            else -> (target as DispatchFunction).invoke(t) as RxUpstream?
        }
    }

    override fun check(t1: Any, t2: Any): Boolean {
        // A null or non-Boolean result from the condition makes the cast throw.
        return (target as BiCondition).invoke(t1, t2) as Boolean
    }

    override fun filter(list: MutableList<Size>, rotationDegrees: Int): MutableList<Size> {
        return ImageAnalysis.d(target as Size?, list, rotationDegrees)
    }

    override fun onSuccess(result: Any?) {
        val subscriber = result as O_2?
        if ((target as FirebaseMessaging).f.a() && subscriber!!.h.a() != null) {
            // `g` is read while holding the subscriber's monitor, and `f(0L)` runs only when that
            // value is false.
            val syncing = synchronized(subscriber) { subscriber.g }
            if (!syncing) {
                subscriber.f(0L)
            }
        }
    }
}
