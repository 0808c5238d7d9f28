/*
 * Implements several unrelated UI and request callbacks in one function object, with `caseId`
 * choosing how `target`, `arg` and the incoming `p1` are cast and used. Cases 0 to 2 write values
 * into views or an adapter and return `Unit`. Case 3 builds a payout request from a parameter map,
 * and the fallback loads a source into a presenter's live data.
 */
package app.callbacks6

import adapters.AdapterItemData
import android.graphics.Bitmap
import android.view.View
import com.quavenor.core.CoreServices
import com.quavenor.core.connect.compat.IQBusRequestBuilder
import com.quavenor.core.microservices.withdraw.response.WithdrawResponse
import com.quavenor.core.microservices.withdraw.response.adapter.CommonBaseWithdrawMethod
import com.quavenor.core.microservices.withdraw.response.adapter.CommonOneClickWithdrawMethod
import com.quavenor.core.util.Optional
import com.quavenor.pelnera.PelneRaHelper
import databinding.LiveDealsBinding
import databinding.MarginTpslFactory
import portfolio.details.ui.PortfolioDetailsTotalsHolder
import portfoliostate.TextStateUpdate
import trading.ui.WhatsNewPresenter

/**
 * Any `caseId` other than 0 to 3 runs the final branch, which expects an `Optional<String>` as
 * `p1`.
 */
class SwitchedUiFunction(val caseId: Int, val target: Any?, val arg: Any?) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (caseId) {
            0 -> {
                (target as PelneRaHelper).view.setRawImageByUrl(arg as String, p1 as Bitmap)
                Unit
            }
            // Null updates are ignored; the description colour comes from the holder's UI config
            // keyed by the update's sign.
            1 -> {
                if (p1 != null) {
                    p1 as TextStateUpdate
                    val target = target as PortfolioDetailsTotalsHolder
                    val bindings = arg as MarginTpslFactory
                    bindings.name.text = p1.name
                    bindings.description.text = p1.description
                    val color = target.uiConfig.getColor(p1.sign)
                    bindings.description.setTextColor(color)
                }
                Unit
            }
            // `p1` is the new deal list. An empty list shows the no-deals text, and the list is
            // still sent to the adapter so it is cleared.
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val target = p1 as List<Nothing>
                // `this.target` is needed because the local `target` above hides the property.
                val binding = (this.target as LiveDealsBinding).noDealsText
                binding.visibility = if (target.isEmpty()) View.VISIBLE else View.GONE
                (arg as AdapterItemData<*>).submitList(target)
                Unit
            }
            3 -> {
                val target = target as CommonBaseWithdrawMethod
                // This is the caller's own map, so the one-click id added below stays in it after
                // the call.
                val params = arg as HashMap<String, Any>

                if (target is CommonOneClickWithdrawMethod) {
                    params["one_click_id"] = target.oneClickId
                }

                // Builds a bus request for `create-payout` that expects a `WithdrawResponse`.
                val builder: IQBusRequestBuilder = CoreServices
                        .busProvider()
                        .request(WithdrawResponse::class.java, "create-payout")
                // The shared parameters are applied first, then the method id is added under
                // `payout_method_id`, and the request version is set before `build()` is called.
                builder.params(params)
                builder.param(target.id, "payout_method_id")
                builder.version = "2.0"
                return builder.build()
            }
            else -> {
                p1 as Optional<String>
                // An empty optional does nothing. When it has a value, `arg` is loaded through the
                // holder's source, and the result is posted so the live data can be updated from
                // any thread.
                if (p1.hasValue()) {
                    val holder = (target as WhatsNewPresenter).videoHolder
                    holder.liveData.postValue(holder.source.load(arg as String))
                }
                Unit
            }
        }
    }
}
