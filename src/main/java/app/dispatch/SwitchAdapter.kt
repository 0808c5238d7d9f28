/*
 * Adapts a target to three interfaces at once: Mapper, ResolutionFilter and Predicate. apply casts
 * target to the function class that its kind expects, invokes it and casts the result to that
 * kind's type, so a mismatch fails with ClassCastException. filter ignores kind and hands target
 * to CameraXManager.b as a camera Size, with the size list and int. test sends kind 9 to
 * SwitchFunction2 and every other kind to StateUpdateFunction.
 */
package app.dispatch

import actiondispatch.ActionDispatcher
import app.callbacks6.ResultMapper
import app.callbacks6.SwitchedActionFunction
import androidx.camera.core.resolutionselector.ResolutionFilter
import buy.BuyFunction
import callbacks.BoundSwitchFunction
import cashbox.CashboxFunction
import com.quavenor.core.LazyString
import com.quavenor.core.microservices.billing.response.deposit.cashboxitem.OneClick
import com.quavenor.core.util.Optional
import com.quavenor.instrument.confirmation.forex.ForexConfirmationViewModel
import com.jumio.camerax.CameraXManager
import com.jumio.commons.camera.Size
import either.Result
import functions.Mapper
import functions.Predicate
import rx.EventSource
import rx.Observable
import app.callbacks2.StateUpdateFunction

class SwitchAdapter(
    private val target: Any,
    private val kind: Int
) : Mapper<Any, Any>, ResolutionFilter, Predicate<Any> {
    /**
     * Kinds 4, 9 and 13, and any kind outside 0 to 18, have no case here and fall to the
     * CashboxFunction branch, which must return an Observable.
     */
    override fun apply(p1: Any): Any = when (kind) {
        0 -> (target as SwitchFunction2).invoke(p1) as List<*>
        18 -> (target as ActionDispatcher).invoke(p1) as Result<*, *>
        6 -> (target as SwitchedActionFunction).invoke(p1) as Result<*, *>
        7 -> (target as SwitchFunction2).invoke(p1) as Result<*, *>
        11 -> (target as StateUpdateFunction).invoke(p1) as Result<*, *>

        12 -> (target as SwitchedActionFunction).invoke(p1) as EventSource<*>
        5 -> (target as ResultMapper).invoke(p1) as Long
        3 -> (target as SwitchFunction2).invoke(p1) as List<*>
        8 -> (target as SwitchFunction2).invoke(p1) as Optional<*>
        14 -> (target as SwitchFunction2).invoke(p1) as Optional<*>
        1 -> (target as StateUpdateFunction).invoke(p1) as Pair<*, *>
        16 -> (target as BoundSwitchFunction).invoke(p1) as ForexConfirmationViewModel.AmountState

        17 -> (target as CashboxFunction).invoke(p1) as OneClick
        10 -> (target as SwitchFunction2).invoke(p1) as List<*>
        15 -> (target as BuyFunction).invoke(p1) as EventSource<*>
        2 -> (target as SwitchFunction2).invoke(p1) as LazyString
        else -> (target as CashboxFunction).invoke(p1) as Observable<*>
    }

    /**
     * kind is not consulted, so every instance filters through target, which must be a camera
     * Size.
     */
    override fun filter(p1: MutableList<android.util.Size>, p2: Int): MutableList<android.util.Size> = CameraXManager.b(
        target as Size,
        p1,
        p2
    )


    /**
     * The target's result must be a Boolean, as SwitchFunction2 returns for its own kind 12.
     */
    override fun test(p1: Any): Boolean = when (kind) {
        9 -> (target as SwitchFunction2).invoke(p1) as Boolean
        else -> (target as StateUpdateFunction).invoke(p1) as Boolean
    }
}
