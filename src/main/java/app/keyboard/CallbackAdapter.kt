/*
 * Lets one object stand in for several callback interfaces. Each call is forwarded to the wrapped
 * target, which is cast to the function class it is expected to be, and the result is cast to the
 * type the interface needs. Only the single-argument apply looks at variant; the four-argument
 * apply and both test methods ignore it. onSocialTypeSelected instead treats the target as a
 * TrialRegistrationDialog and starts one of two social sign-ins.
 */
package app.keyboard

import functions.Mapper
import functions.BiPredicate
import functions.CombineFunction4
import functions.Predicate
import app.callbacks4.CombiningFunction
import quadfunctions.FourArgFunction
import app.actions.InstrumentsMapper
import app.functions9.SwitchLambda
import streams.Result
import app.ui.bindings2.ButtonState2
import observables.Observable2
import com.quavenor.core.microservices.core.register.SocialTypeId
import com.quavenor.welcome.register.trial.TrialRegistrationDialog
import socialtype.SocialTypeListener
import socialtracking.SocialTypeTracker

// Adapts a wrapped target to several callback interfaces; variant picks the result cast.
class CallbackAdapter(val target: Any, val variant: Int) : Mapper<Any, Any>, CombineFunction4<Any, Any, Any, Any, Any>, BiPredicate<Any, Any>, SocialTypeListener, Predicate<Any> {
    override fun onSocialTypeSelected(id: SocialTypeId) {
        with(target as TrialRegistrationDialog) {
            // Only ordinals 0 and 1 start a sign-in; in each case the matching result handler is
            // attached first, and !! throws if that handler is null. Any other ordinal does
            // nothing here.
            when (id.ordinal) {
                0 -> {
                    firstResultHandler!!.attach(this)
                    startFirstSocialAuth()
                }
                1 -> {
                    secondResultHandler!!.attach(this)
                    startSecondSocialAuth()
                }
            }
        }
        // Tracking runs for every id, including ordinals that start no sign-in.
        SocialTypeTracker.track(id)
    }

    override fun apply(p1: Any): Any {
        // Variants 1, 3 and 4 have no branch, so they fall into else, which expects a
        // ResultFunction that returns a List.
        when (variant) {
            0 -> return (target as ResultFunction).invoke(p1) as Double
            2 -> return (target as InstrumentsMapper).invoke(p1) as List<*>
            5 -> return (target as InstrumentsMapper).invoke(p1) as ButtonState2
            6 -> return (target as SwitchLambda).invoke(p1) as Result<*>
            7 -> return (target as ResultFunction).invoke(p1) as Map<*, *>
            8 -> return (target as ResultFunction).invoke(p1) as Int
            9 -> return (target as InstrumentsMapper).invoke(p1) as Result<*>
            10 -> return (target as ResultFunction).invoke(p1) as Boolean
            11 -> return (target as (Any?) -> Any?).invoke(p1) as Observable2<*>
            else -> return (target as ResultFunction).invoke(p1) as List<*>
        }
    }

    /**
     * The result must be a Function1, so the four inputs produce a one-argument function rather
     * than a final value.
     */
    override fun apply(p1: Any, p2: Any, p3: Any, p4: Any): Any = ((target as FourArgFunction).invoke(p1, p2, p3, p4) as Function1<*, *>)

    override fun test(p1: Any, p2: Any): Boolean = ((target as CombiningFunction).invoke(p1, p2) as Boolean)

    /**
     * The wrapped ResultFunction must use a branch that returns Boolean, such as 6 or 13; any
     * other return type fails the cast.
     */
    override fun test(p1: Any): Boolean = (target as ResultFunction).invoke(p1) as Boolean
}
