/*
 * Routes a single apply or test call to one of several wrapped functions, choosing the function's
 * expected class from the integer kind fixed at construction. Each branch casts source to that
 * class and forwards the argument unchanged. A source whose class does not match its kind
 * therefore fails with a ClassCastException only when the call happens. Kind 15 is the one branch
 * with logic of its own: it searches a list by id.
 */
package app.functions9

import app.actions.InstrumentsMapper
import app.appsflyer.AppsFlyerLinkSendAction
import app.asset.display.ValueMapper
import app.callbacks5.CommonRxFunctions
import com.quavenor.bottomsheet.custodial.CustodialHistoryViewModel
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.menu.funds.FundsViewModel
import countries.CountriesLiveStreamFactory
import app.dispatch4.ResultMapper2
import io.reactivex.internal.operators.maybe.MaybeEmpty
import app.mapping2.TaggedFunction
import operationhistory.ui.OperationHistoryActions
import rx.Maybe
import rxfunctions.Mapper
import rxfunctions.Predicate

/** Delegates to the wrapped [source] function chosen by [kind]. */
class FunctionAdapter3(val source: Any, val kind: Int) : Mapper, Predicate {
    override fun apply(p0: Any): Any? {
        return when (kind) {
            // Kind 15 expects source to be a Long id and the argument to be a list of Identifiable
            // items. Example: with items whose ids are 3 and 7 and a source of 7, the Maybe wraps
            // the second item.
            15 -> {
                val id = source as Long
                // Emits the first item whose id matches, or completes empty
                (p0 as List<Identifiable>).firstOrNull { it.getId() == id }
                    ?.let { Maybe.just(it) } ?: MaybeEmpty.INSTANCE
            }

            14 -> (source as AppsFlyerLinkSendAction).invoke(p0)
            13 -> (source as CommonRxFunctions).invoke(p0)
            12 -> (source as CommonRxFunctions).invoke(p0)
            11 -> (source as CountriesLiveStreamFactory).invoke(p0)
            9 -> (source as InstrumentsMapper).invoke(p0)
            8 -> (source as ValueMapper).invoke(p0)
            7 -> (source as ValueMapper).invoke(p0)
            6 -> {
                FundsViewModel.Companion
                (source as ResultMapper2).invoke(p0)
            }
            5 -> (source as ValueMapper).invoke(p0)
            4 -> (source as ValueMapper).invoke(p0)
            3 -> (source as CommonRxFunctions).invoke(p0)
            2 -> (source as ValueMapper).invoke(p0)
            1 -> (source as OperationHistoryActions).invoke(p0)
            0 -> (source as TaggedFunction).invoke(p0)
            else -> {
                // Kind 10, like any kind outside 0 to 15, lands in this branch and uses
                // CommonRxFunctions.
                CustodialHistoryViewModel.Companion
                (source as CommonRxFunctions).invoke(p0)
            }
        }
    }

    /**
     * Ignores kind: every predicate call goes to source as CommonRxFunctions, and a result that is
     * not a Boolean throws on the cast.
     */
    override fun test(p0: Any): Boolean {
        return (source as CommonRxFunctions).invoke(p0) as Boolean
    }

}
