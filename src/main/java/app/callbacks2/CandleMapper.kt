/*
 * Adapts one delegate object to several callback interfaces: mapper, five-argument function,
 * filter, failure handler and Guava predicate. The kind chosen at construction decides which
 * delegate type target is cast to in map and test. The other three entry points ignore kind. Each
 * call forwards its arguments to target and casts the result to the type the caller expects, so a
 * kind that does not match target fails only when the callback is invoked.
 */
package app.callbacks2

import app.callbacks5.SwitchFunction1
import app.data.Payload
import app.filters.ConditionFunction
import app.functions.ResultFunction
import app.functions9.MultiCaseFunction
import app.portfolio.TabsStateFunction
import app.reactive.Filter
import app.reactive.FiveArgFunction
import app.reactive.Mapper
import app.result.Result
import app.stream.Observable
import app.util.CallbackRegistry
import com.google.common.base.Predicate
import com.quavenor.activity.LanteRelActivity
import com.quavenor.bririlix.data.VerifyCard
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.risks.response.commission.Commission
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.util.ActivityUtils
import com.quavenor.core.util.Optional
import com.quavenor.portfolio.Portfolio
import com.quavenor.portfolio.data.position.OpenPositionGroup
import com.quavenor.portfolio.hor.tabs.PortfolioTabsViewModel
import java.lang.ref.WeakReference

/**
 * Shared callback whose behaviour is selected by [kind]; [target] holds the delegate it works on.
 */
public class CandleMapper(
    @JvmField public val target: Any,
    @JvmField public val kind: Int
) : Mapper<Any, Any?>, FiveArgFunction, Filter, CallbackRegistry.FailureHandler, Predicate<Any?> {

    /**
     * Runs before the activity check so the lock is released even when the activity has already
     * been collected. Here target must be a WeakReference to a LanteRelActivity.
     */
    public override fun handleFailure(e: Throwable) {
        CoreServices.lock().release()
        // Once the activity has been collected, get returns null and no error handling runs.
        val activity = (target as WeakReference<*>).get() as LanteRelActivity?
        if (activity != null) {
            ActivityUtils.handleError(activity)
        }
    }

    public override fun map(o: Any): Any? {
        when (kind) {
            // Each kind fixes both the delegate type and the result type. For example, kind 4
            // casts target to LongResultFunction and returns its result as a nullable Long.
            0 -> return (target as MarginDataFunction).invoke(o) as MarginInstrumentData?
            1 -> return (target as ResultFunction).invoke(o) as Result?
            2 -> return (target as SwitchFunction1).invoke(o) as VerifyCard?
            4 -> return (target as LongResultFunction).invoke(o) as Long?
            5 -> return (target as SwitchFunction1).invoke(o) as Optional<*>?
            6 -> return (target as MultiCaseFunction).invoke(o) as Boolean?
            7, 11 -> return (target as MultiCaseFunction).invoke(o) as List<*>?
            12 -> return (target as SwitchFunction1).invoke(o) as Commission?
            13 -> return (target as SwitchFunction1).invoke(o) as Pair<*, *>?
            14, 17, 21 -> return (target as SwitchFunction1).invoke(o) as Result?
            16, 20 -> return (target as MultiCaseFunction).invoke(o) as Optional<*>?
            18 -> return (target as Function1<Any, *>).invoke(o) as Observable?
            22 -> return (target as MultiCaseFunction).invoke(o) as Payload?
        }
        // Kinds 3, 8, 9, 10, 15 and 19, and any value outside 0 to 22, reach this fallback and
        // expect a SwitchFunction1 that yields a Map.
        return (target as SwitchFunction1).invoke(o) as Map<*, *>?
    }

    public override fun invokeWithFive(ob1: Any, ob2: Any, ob3: Any, ob4: Any, ob5: Any): Any? {
        // Target must always be a TabsStateFunction here, and the five arguments keep their order.
        return (target as TabsStateFunction).invoke(ob1, ob2, ob3, ob4, ob5) as PortfolioTabsViewModel.TabsState?
    }

    public override fun test(o: Any): Boolean {
        when (kind) {
            // Kind 3 and the fallback use the same delegate type, so only kind 9 behaves
            // differently. The non-null Boolean cast means a null delegate result throws rather
            // than counting as false.
            3 -> return (target as MultiCaseFunction).invoke(o) as Boolean
            9 -> return (target as ConditionFunction).invoke(o) as Boolean
        }
        return (target as MultiCaseFunction).invoke(o) as Boolean
    }

    public override fun apply(input: Any?): Boolean {
        val item = input as OpenPositionGroup
        // The filter type is read from the Portfolio on every call, so a change to it applies to
        // the next group tested.
        when ((target as Portfolio).filterType) {
            1 -> return item.isActive()
            2 -> return !item.isActive()
            // Type 3 keeps binary or turbo groups. Types 4 to 6 each keep a plain type and its
            // margin variant; for example, type 5 keeps both FOREX and MARGIN_FOREX.
            3 -> return item.instrumentType == InstrumentType.BINARY_INSTRUMENT || item.instrumentType == InstrumentType.TURBO_INSTRUMENT
            4 -> return item.instrumentType == InstrumentType.CFD_INSTRUMENT || item.instrumentType == InstrumentType.MARGIN_CFD_INSTRUMENT
            5 -> return item.instrumentType == InstrumentType.FOREX_INSTRUMENT || item.instrumentType == InstrumentType.MARGIN_FOREX_INSTRUMENT
            6 -> return item.instrumentType == InstrumentType.CRYPTO_INSTRUMENT || item.instrumentType == InstrumentType.MARGIN_CRYPTO_INSTRUMENT
            // Types 7 to 10 each match exactly one instrument type.
            7 -> return item.instrumentType == InstrumentType.DIGITAL_INSTRUMENT
            8 -> return item.instrumentType == InstrumentType.FX_INSTRUMENT
            9 -> return item.instrumentType == InstrumentType.BLITZ_INSTRUMENT
            10 -> return item.instrumentType == InstrumentType.TRAILING_INSTRUMENT
        }
        // Any other filter type, including 0, keeps every group.
        return true
    }
}
