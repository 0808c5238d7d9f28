package app.dispatch3

import app.account.VerifyInitDataMutator
import app.callbacks3.ResultHandler2
import app.callbacks5.RxDispatchCallbackFour
import app.callbacks9.MultiCaseAction
import app.combine.ListCombiner
import app.functions.CombineFunction4
import app.functions.Mapper
import app.functions.Predicate
import app.instruments.functions.InstrumentActionFunction
import app.reactive.EventSource
import app.reactive.Observable2
import app.result.Result
import com.braintreepayments.api.DropInActivity
import com.braintreepayments.api.DropInResult
import com.braintreepayments.api.T0_2
import com.braintreepayments.api.w0_2
import com.quavenor.vellarex.VideosHelper

/**
 * Adapts a wrapped function object to several callback interfaces; [kind] selects how [target] is invoked.
 */
class SwitchFunction(val target: Any, val kind: Int) : Mapper, Predicate, T0_2, CombineFunction4, (Any?) -> Any? {

    /** A function of [kind] alone, which needs no target. */
    constructor(kind: Int) : this(Unit, kind)

    /**
     * Kind 16 takes the results of a batch (such as the rollover of several positions, one result
     * each) and gives them on as they came; any other kind maps through [apply].
     */
    override fun invoke(p0: Any?): Any? = when (kind) {
        16 -> p0 as List<*>
        else -> apply(p0!!)
    }

    /**
     * Kinds 2, 7, 8 and 10 have no branch and reach the MultiCaseAction branch. A target or result
     * of the wrong type throws ClassCastException rather than yielding null.
     */
    override fun apply(p0: Any): Any? = when (kind) {
        0 -> (target as RxDispatchCallbackFour).invoke(p0) as Boolean?
        3 -> (target as RxDispatchCallbackFour).invoke(p0) as List<*>?
        9 -> (target as ResultHandler2).invoke(p0) as Result?
        1 -> (target as InstrumentActionFunction).invoke(p0) as EventSource?
        4, 6 -> (target as MultiCaseAction).invoke(p0) as io.reactivex.SingleSource<*>?
        5 -> (target as RxDispatchCallbackFour).invoke(p0) as VideosHelper.Update?
        12 -> (target as RxDispatchCallbackFour).invoke(p0) as Int?
        11 -> (target as RxDispatchCallbackFour).invoke(p0) as List<*>?
        14 -> (target as RxDispatchCallbackFour).invoke(p0) as Map<*, *>?
        15 -> (target as RxDispatchCallbackFour).invoke(p0) as VerifyInitDataMutator?
        13 -> (target as ResultHandler2).invoke(p0) as EventSource?
        else -> (target as MultiCaseAction).invoke(p0) as String?
    }

    /**
     * Only kind 2 uses RxDispatchCallbackFour. The cast is to a non-null Boolean, so a null result
     * throws.
     */
    override fun test(p0: Any): Boolean = when (kind) {
        2 -> (target as RxDispatchCallbackFour).invoke(p0) as Boolean
        else -> (target as ResultHandler2).invoke(p0) as Boolean
    }

    /**
     * This ignores kind, so the target must be a ListCombiner whenever this is called.
     */
    override operator fun invoke(p0: Any, p1: Any, p2: Any, p3: Any): Any? =
        (target as ListCombiner).invoke(p0, p1, p2, p3) as List<*>?

    override fun a(dropInResult: DropInResult?, exception: Exception?) {
        val activity = target as DropInActivity
        // A non-null result wins, and exception is only used when no result arrived.
        if (dropInResult != null) {
            activity.t(dropInResult)
        } else {
            // On the error path both calls run, in this order.
            activity.c.a.c(w0_2(activity))
            activity.w(exception)
        }
    }
}
