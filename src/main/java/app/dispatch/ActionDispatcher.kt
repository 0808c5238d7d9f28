/*
 * Turns one input into a result by a branch fixed by caseIndex at construction, so each instance
 * acts as a single-purpose function. Every branch except 1 and 3 casts the input to the type that
 * branch expects. An index paired with the wrong input type throws ClassCastException. Logging and
 * tracking branches return whatever those calls return.
 */
package app.dispatch

import app.adapters.EventCaseAdapter
import app.logging.AppLog
import education.Stream
import com.google.android.material.textfield.TextInputLayout
import com.quavenor.appsflyer.AppsFlyerInitResponse
import com.quavenor.appsflyer.data.MobileConversionData
import com.quavenor.core.IQAccount
import com.quavenor.core.connect.analytics.TrafficMonitor
import com.quavenor.core.data.model.aud.AudListState
import com.quavenor.core.microservices.useralerts.response.AssetAlertChanged
import com.quavenor.core.ui.ViewUtils
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.document.dvs.requests.PoiActionResponse
import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyViewModel
import com.quavenor.portfolio.PortfolioProvider
import com.quavenor.portfolio.hor.PortfolioViewModel
import com.quavenor.tpsl.TpslViewModel

class ActionDispatcher(val caseIndex: Int) : (Any) -> Any? {

    override fun invoke(it: Any): Any? {
        // Indices 0 to 15 have their own branches. Any other value, including negatives, falls to
        // the final branch, which needs a String input.
        return when (caseIndex) {
            // Yields a Boolean that is true when the account's type is in AccountFilters.types.
            0 -> AccountFilters.types.contains((it as IQAccount).getType())
            1 -> AppLog.logMessage("Unable to get filters and actives")
            2 -> AppLog.logThrowable(
                "error",
                it as Throwable,
            )
            // Returns false without reading the input.
            3 -> false
            4 -> AppLog.logError(
                PortfolioViewModel.TAG,
                "Could not close the order",
                it as Throwable,
            )
            // Reads items while holding the holder's own monitor, so the read is ordered with
            // other code that synchronizes on the same holder.
            5 -> synchronized(it as Stream.ListHolder) { it.items }
            6 -> ViewUtils.checkInputForError(it as TextInputLayout, ViewUtils.defaultInputRule)
            7 -> (it as PoiActionResponse).getAction()
            8 -> (it as PortfolioProvider).positionsState
            9 -> (it as AudListState<*>).items
            10 -> EventCaseAdapter(it as AssetAlertChanged, 10)
            11 -> (it as List<*>).isNotEmpty()
            12 -> (it as IQFragment).close()
            13 -> AppLog.logWarning(
                TpslViewModel.TAG,
                "Error observing position",
                it as Throwable,
            )
            14 -> (it as MobileConversionData).run { AppsFlyerInitResponse(this, getStatus()) }
            15 -> AppLog.logError(
                WelmeTiaTransferMoneyViewModel.TAG,
                "Error when observing rates",
                it as Throwable,
            )
            else -> TrafficMonitor.instance.get().track(it as String)
        }
    }
}
