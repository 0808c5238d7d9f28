/*
 * Adapts one target object to several callback interfaces by casting it to the type a call needs
 * and forwarding the call. onComplete and the two-argument test ignore caseIndex and each cast to
 * one fixed type. Because map and the one-argument test branch differently, one index can reach
 * different targets: index 5 goes to the ActionDispatcher in map but to Filter2 in test.
 */
package app.dispatch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.functions6.SwitchingMapper
import app.callbacks2.ActionFunction
import app.portfolio.margin2.Comparator2
import app.assets.header.Filter2
import app.callbacks4.Provider
import app.reactive.BiPredicate
import app.reactive.Mapper
import app.reactive.Predicate
import tournaments.TournamentButtonMapper
import com.facebook.FacebookException
import com.facebook.internal.FacebookDialogFragment
import com.facebook.internal.WebDialog

// caseIndex selects the concrete target type each call is forwarded to.
class DelegatingCallbackAdapter(val target: Any, val caseIndex: Int) : WebDialog.OnCompleteListener, Mapper<Any, Any>, Predicate<Any>, BiPredicate<Any, Any> {

    override fun onComplete(parameters: Bundle?, error: FacebookException?) {
        val facebookDialogFragment = target as FacebookDialogFragment
        val activity: Activity? = facebookDialogFragment.activity
        // With no attached activity the callback does nothing.
        if (activity != null) {
            val intent = Intent()
            // Null parameters become an empty Bundle before being copied into the result Intent.
            intent.putExtras(parameters ?: Bundle())
            // The result is set before finish so that the finishing activity reports it to its
            // caller.
            activity.setResult(Activity.RESULT_OK, intent)
            activity.finish()
        }
    }

    override fun map(it: Any): Any? {
        // Indices 2, 5, 6, 14 and anything above 16 have no branch here and fall to the
        // ActionDispatcher.
        return when (caseIndex) {
            0 -> (target as ActionDispatcher).invoke(it)
            1 -> {
                // Runs the dispatcher for its side effect only.
                (target as ActionDispatcher).invoke(it)
                false
            }
            3 -> (target as ActionFunction).invoke(it)
            4 -> (target as ActionDispatcher).invoke(it)
            7 -> (target as ActionFunction).invoke(it)
            8 -> (target as Provider).invoke(it)
            9 -> (target as ActionDispatcher).invoke(it)
            10 -> (target as ActionDispatcher).invoke(it)
            11 -> (target as ActionDispatcher).invoke(it)
            12 -> (target as ActionDispatcher).invoke(it)
            13 -> (target as TournamentButtonMapper).invoke(it)
            15 -> (target as SwitchingMapper).invoke(it)
            16 -> (target as ActionFunction).invoke(it)
            else -> (target as ActionDispatcher).invoke(it)
        }
    }

    override fun test(p0: Any, p1: Any): Boolean {
        // A null or non-Boolean result from the comparator makes this cast throw.
        return (target as Comparator2).invoke(p0, p1) as Boolean
    }

    override fun test(it: Any): Boolean {
        return when (caseIndex) {
            // Any index other than 5 needs a dispatcher whose branch returns a Boolean, such as 0,
            // 3 or 11.
            5 -> (target as Filter2).invoke(it) as Boolean
            else -> (target as ActionDispatcher).invoke(it) as Boolean
        }
    }
}
