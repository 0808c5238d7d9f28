/*
 * Maps one input to one result according to caseIndex, where each index is a fixed conversion. The
 * conversions read a field, wrap the input in an event, action, update or Resource, copy a config,
 * parse a string, navigate, or log an error. p1 is cast to the type that index expects, so wrong
 * input throws ClassCastException. Logging and navigation cases return Unit. FunctionAdapter2
 * calls these through its delegate and casts the result to the type its own id requires.
 */
package app.functions9

import androidx.camera.camera2.internal.c_2
import app.account.TradeRestrictionData
import app.actions.EventAction
import app.callbacks4.InstrumentEvent
import app.lambda.FragmentUtils
import app.logging.Logger2
import app.navigation.NavigationRouter
import app.video.Event2
import ui.listeners.LogTags
import com.quavenor.zenmerio.constructor.IndicatorSettingsViewModel
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.core.response.TranslationRouteResponse
import com.quavenor.core.microservices.kyc.response.KycAdditionalBlocksResponse
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.usersettings.response.config.MarketingDataConfig
import com.quavenor.core.ui.Resource
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instruments.CfdInstrument
import com.quavenor.instruments.TrailingSelectionHolder
import com.quavenor.portfolio.details.streams.OpenDetailsStreams
import com.quavenor.portfolio.hor.margin.MarginPositionsUseCase
import com.quavenor.promocode.data.repository.PromoCodeEvent
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.vellarex.VideosHelper
import com.quavenor.view.toppanel.TopPanelViewModel
import quavenor.operationhistory.history.OperationHistoryViewModel

class SwitchFunction(
    val caseIndex: Int
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when(caseIndex) {
            0 -> {
                val it = p1 as OpenDetailsStreams.PortfolioDetailsData
                // Case 0 yields a Boolean, which is what FunctionAdapter2.test needs for id 0.
                it.position.isClosed
            }
            1 -> {
                val data = p1 as PromoCodeEvent
                EventAction(data, 3)
            }
            // Logging cases return Unit through also, so the block runs only for its side effect.
            // Here the Throwable may be null.
            2 -> Unit.also {
                val it = p1 as Throwable?
                Logger2.error(LogTags.TAG, "Unable to get instrument filter", it)
            }
            3 -> {
                val data = p1 as MarketingDataConfig
                // copy leaves the given config unchanged and returns a new one with notifications
                // enabled.
                data.copy(isEnabledNotifications = true)
            }
            4 -> {
                val data = p1 as OperationHistoryViewModel.HistoryItem
                Resource.success(data)
            }
            5 -> {
                val data = p1 as Event2
                // The update takes Event2's first and second values as its two arguments, in that
                // order.
                VideosHelper.Update(data.first, data.second)
            }
            6 -> Unit.also {
                val data = p1 as Throwable?
                Logger2.error(MarginPositionsUseCase.TAG, "Error during observing open items", data)
            }
            7 -> {
                val data = p1 as Country
                data.name
            }
            8 -> {
                val data = p1 as TrailingSelectionHolder
                // When trailingInstrument is null, the safe call makes the pair's second element
                // null rather than throwing.
                Pair(data.selectionState, data.trailingInstrument?.value)
            }
            9 -> Unit.also {
                val data = p1 as Throwable?
                Logger2.error("PortfolioFragment", "Failed to sell positions", data)
            }
            10 -> {
                val data = p1 as Asset
                data.name
            }
            11 -> Unit.also {
                // Unlike the other logging cases, this cast is to a non-null Throwable, so a null
                // p1 throws here instead of being logged.
                val data = p1 as Throwable
                Logger2.error(TopPanelViewModel.TAG, "Rollover failed", data)
            }
            12 -> {
                val data = p1 as String
                // The core instance must be an IQHorApplication; the result may be null because
                // the cast allows it.
                val app = Core.Companion.getInstance() as IQHorApplication
                c_2.a(app, data, TranslationRouteResponse::class.java) as TranslationRouteResponse?
            }
            13 -> Unit.also {
                val data = p1 as Throwable?
                Logger2.warn(IndicatorSettingsViewModel.TAG, "Could not apply inputs", data)
            }
            14 -> Unit.also {
                val data = p1 as IQFragment
                // Navigates from the fragment's host to the route supplied by CoreServices, and
                // the case evaluates to Unit.
                NavigationRouter.navigate(FragmentUtils.host(data), CoreServices.get().route())
            }
            15 -> {
                val data = p1 as TradeRestrictionData
                // The second argument is 15, the same number as this case.
                IndexedAction(data, 15)
            }
            16 -> {
                val data = p1 as InstrumentEvent
                // Throws ClassCastException when the event carries an instrument that is not a
                // CfdInstrument.
                data.instrument as CfdInstrument
            }
            17 -> Unit.also {
                val data = p1 as Throwable?
                Logger2.error(LanteRelViewModel.TAG, "card statuses updated error", data)
            }
            18 -> {
                val data = p1 as KycAdditionalBlocksResponse
                data.blocks
            }
            else -> {
                // Every index outside 0 to 18 lands here and treats p1 as a MarginAsset.
                val data = p1 as MarginAsset
                data.currencyRight
            }
        }
    }
}
