/*
 * Turns one captured value, obj, and one call argument into a single function whose behaviour case
 * selects. The cases navigate to withdrawal status, load forex events for an asset, build balance
 * and instrument streams, notify chart indicators, open a link or forward a confirmation event.
 * Both obj and the argument are cast to the types the chosen case expects, so a mismatched pair
 * throws. Cases that only act return Unit, and the others return the value or stream they build.
 */
package app.navigation2

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.navigation.NavHostController
import app.compose.nav.NavArgs
import app.functions.ClickAction
import app.instruments.observeInstruments
import app.lambda.FragmentUtils
import app.links.NavigationRouter
import app.mapping.MappingAdapter
import app.functions8.ActionFunction
import app.functions8.ResultAdapter
import app.viewmodel.NamedViewModel
import com.quavenor.R
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.core.data.mediators.BalanceData
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.tabs.TabInfo
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.helper.ChartSubscriptionsHelper
import com.quavenor.instrument.confirmation.marginforex.MarginForexConfirmationViewModel
import com.quavenor.withdrawal.presentation.WithdrawalArgs.HistoryDetails
import io.reactivex.internal.operators.flowable.FlowableSubscribeOn
import kotlin.collections.listOf

class SwitchFunction(@JvmField val obj: Any?, @JvmField val case: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (case) {
            // The withdrawal details travel in the bundle under the key "Args".
            0 -> {
                (p1 as NavHostController)
                    .navigate(NavArgs(R.id.toWithdrawalStatus, bundleOf("Args" to (obj as HistoryDetails))))
                Unit
            }
            // Returns whatever eventsForAsset gives for the asset's id.
            1 -> (obj as ForexCalendarViewModel)
                .eventsForAsset((p1 as Asset).assetId)
            2 -> {
                // The cast only checks the argument's type; the stream built below does not use
                // the balance, and it emits NamedViewModel.TAG before the mapped items.
                p1 as BalanceData
                (obj as FlowableSubscribeOn<Any>)
                    .map(MappingAdapter(ClickAction(7), 4))
                    .startWith(listOf(NamedViewModel.TAG))
            }
            3 -> {
                val info = p1 as TabInfo
                // Instruments are looked up by the tab's id and its asset's instrument type, and
                // each result is mapped by an adapter that holds info.
                observeInstruments((obj as ChartSubscriptionsHelper).instrumentManager, info.id, info.asset.instrumentType)
                    .map(ResultAdapter(ActionFunction(info, 5), 5))
            }
            // obj may be null, and a null map is passed on to the callback as it is.
            4 -> {
                (p1 as ChartIndicatorManager.Callback).onIndicatorsChanged(obj as LinkedHashMap<Any?, Any?>?)
                Unit
            }
            5 -> {
                // Opens obj as the link from the fragment's context, in a new task.
                NavigationRouter.openLink(FragmentUtils.contextOf(p1 as IQFragment), obj as String?, Intent.FLAG_ACTIVITY_NEW_TASK, 8)
                Unit
            }
            else -> {
                // Every case outside 0 to 5 lands here and pushes the event into the view model's
                // events.
                val event = p1 as MarginForexConfirmationViewModel.Event
                (obj as MarginForexConfirmationViewModel)
                    .events.onNext(event)
                Unit
            }
        }
    }
}
