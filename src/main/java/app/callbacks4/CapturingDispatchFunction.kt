/*
 * Runs one of four actions chosen by kind, casting the input and the two captured values to the
 * types that action needs. Kind 0 starts an expiration observation for a tab's asset and returns
 * its result. Kind 1 sets the asset-info view model's served-popup event and market-analysis tab.
 * Kind 2 stores and publishes a marginal quote, and any other kind marks a proof-of-address
 * document complete. If kind and the captured values do not match, the casts throw
 * ClassCastException when the callback is invoked, not when it is constructed.
 */
package app.callbacks4

import androidx.lifecycle.MutableLiveData
import app.meldevo.AssetInfoHelper
import app.marginal.trade.MarginalQuoteUpdate
import com.quavenor.asset_info.InfoAssetViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.AssetType
import com.quavenor.core.marketanalysis.MarketAnalysisTab
import com.quavenor.core.tabs.TabInfo
import com.quavenor.instrument.marginal.MarginalViewModel
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.kyc.document.upload.poa.KycPoaDocumentRepository
import com.quavenor.kyc.document.upload.poa.KycPoaUploadDocsViewModel
import com.quavenor.kyc.document.upload.poa.UploadStatus

// Shared callback; [kind] selects the action, [arg0] and [arg1] are the values it captured.
class CapturingDispatchFunction(
    val kind: Int,
    val arg0: Any?,
    val arg1: Any?
) : Function1<Any?, Any?> {
    override fun invoke(input: Any?): Any? {
        // Kinds 1 and 2 and the fallback return Unit. Kind 0 returns whatever observeExpirations
        // returns.
        return when (kind) {
            0 -> {
                val tabInfo = input as TabInfo
                val uuid = tabInfo.tabId
                val instrumentType = tabInfo.asset.instrumentType
                // arg0 is the repository and arg1 the consumer for this kind. Kind 1 uses arg0 for
                // the view model and arg1 for the helper, so the order differs between kinds.
                val repo = arg0 as InstrumentRepository
                val consumer = arg1 as (InstrumentChanged) -> Boolean
                repo.observeExpirations(uuid, instrumentType, consumer)
            }
            1 -> {
                val tabInfo = input as TabInfo
                val asset = tabInfo.asset
                val helper = arg1 as AssetInfoHelper
                val params = helper.buildParams(tabInfo)
                // A new served-popup event is built on every call and replaces any earlier one
                // stored on the view model.
                val analytics = CoreServices.analytics().createPopupServedEvent("asset-profile-large_show", params)
                val vm = arg0 as InfoAssetViewModel
                vm.popupServedEvent = analytics
                val assetType = asset.assetType
                // EARNINGS needs one of these five types plus the "earnings-calendar" flag. FOREX
                // needs FOREX or INTRADAY plus the "economic-calendar" flag. Otherwise the tab is
                // null, and null is still posted.
                val allowed = arrayOf(
                    AssetType.STOCK, AssetType.COMMODITY, AssetType.ETF, AssetType.INDEX, AssetType.BOND
                ).contains(assetType)
                val newTab = if (allowed && CoreServices.features().isEnabled("earnings-calendar")) {
                    MarketAnalysisTab.EARNINGS
                } else {
                    val assetType2 = asset.assetType
                    val allowed2 = arrayOf(
                        AssetType.FOREX, AssetType.INTRADAY
                    ).contains(assetType2)
                    if (allowed2 && CoreServices.features().isEnabled("economic-calendar")) {
                        MarketAnalysisTab.FOREX
                    } else null
                }
                val posted = vm.tabPosted
                val tabData = vm.marketAnalysisTab
                // The first call always posts, even when the tab is null. Later calls post only
                // when the tab differs from the current value. value may not yet show a postValue
                // still pending, so two quick calls with the same tab can both post.
                if (!posted || tabData.value != newTab) {
                    vm.tabPosted = true
                    tabData.postValue(newTab)
                }
                Unit
            }
            2 -> {
                val update = input as MarginalQuoteUpdate
                val vm = arg0 as MarginalViewModel
                // The quote is stored on the view model before it is posted. Observers get the
                // LiveData value on the main thread after this returns, so latestQuote is already
                // set when they run.
                vm.latestQuote.set(update)
                val liveData = arg1 as MutableLiveData<MarginalQuoteUpdate>
                liveData.postValue(update)
                Unit
            }
            else -> {
                val doc = input as KycPoaDocumentRepository.PoaDocument
                val arg1Str = arg1 as String
                val vm = arg0 as KycPoaUploadDocsViewModel
                // Every document that reaches this branch is marked COMPLETE. Nothing here
                // inspects the document first.
                vm.updateDocumentStatus(arg1Str, doc, UploadStatus.COMPLETE, null)
                Unit
            }
        }
    }
}
