/*
 * Packs many unrelated callbacks into one function object. Its invoke branches on type, casts
 * delegate and the argument p1 to the types that branch expects, and returns either Unit or a
 * computed value. The cases push values into view models, filter lists, build Rx streams, draw, or
 * open UI. Case 0 repeats the per-child restore of ConstraintStateSet.applyTo. The caller must
 * pair each type with a matching delegate and argument, because a mismatch fails with
 * ClassCastException at the cast. Any type above 16 falls to the last branch, which expects a
 * TopAsset.
 */
package app.viewutils

import android.util.SparseArray
import android.view.View
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.callbacks8.ResultMapper
import app.cards.verify.ScreenActionFunction
import app.functions3.DispatchingFunction
import app.functions3.MapperAdapter
import app.functions4.CloudBridgeFeatureListener
import app.lambda.DecimalConstants
import app.lambda.hide
import app.router.AppRouterImpl
import app.security.sessions.ListItem
import app.security.sessions.SessionCurrentItem
import app.security.sessions.SessionItem
import calendar.EventAssetItem
import com.quavenor.asset.mediators.AssetDisplayData
import com.quavenor.asset.repository.FavoriteAssetLocalDataSource
import com.quavenor.asset.repository.ParcelableBundleReader
import com.quavenor.core.CoreServices
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.configuration.response.Country
import com.quavenor.core.microservices.economiccalendar.response.CalendarEventInfo
import com.quavenor.core.microservices.topassets.response.TopAsset
import com.quavenor.core.microservices.trading.response.margin.MarginInstrumentData
import com.quavenor.core.rx.livestream.RxLiveStreamSupplier
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.DateFormats
import com.quavenor.fragment.rightpanel.PriceAlertViewModel
import com.quavenor.generalsettings.SettingItemHolder
import com.quavenor.generalsettings.SettingType
import com.quavenor.instrument.marginal.MarginalAssetState
import com.quavenor.instruments.InstrumentManager
import com.quavenor.instruments.StrikeOption
import com.quavenor.kyc.document.upload.selecttype.KycDocsTypeViewModel
import com.quavenor.options_onboarding.ui.trade.EvleLioTradeViewModel
import com.quavenor.popups_api.TradingRestrictedPopup
import com.quavenor.portfolio.position.Position
import com.quavenor.profile.ProfileViewModel
import com.quavenor.security.activesessions.ActiveSessionsViewModel
import com.quavenor.signals.SignalsViewModel
import com.quavenor.tournaments.impl.common.data.model.TournamentParams
import com.quavenor.lanterel.LanteRelViewModel
import com.quavenor.lanterel.usecases.FxNextExpirationToastUseCase
import com.quavenor.view.AssetSpinnerItemView
import com.quavenor.view.MultiAssetSpinner
import errors.DebouncedFunction
import handlers.UpdateHandler
import io.reactivex.internal.functions.Functions
import java.lang.ref.WeakReference
import logging.Logger2
import org.threeten.bp.Duration
import spinner.SpinnerItem
import streams.StreamProcessor
import tournament.flow.TournamentStreamsImpl

/** Runs one of several callbacks, selected by [type], against [delegate]. */
class LambdaDispatcher(val delegate: Any?, val type: Int) : (Any?) -> Any? {
    /**
     * The when is used as an expression; each branch's last value becomes the result.
     */
    override fun invoke(p1: Any?): Any? {
        val type_ = when (type) {
            // The delegate must be a ConstraintStateSet that has already been cloned, because this
            // branch only reads viewStates.
            0 -> {
                val view = p1 as View
                val id = view.id
                // Views without an id are left untouched.
                val key: Int? = if (id == View.NO_ID) null else id
                if (key != null) {
                    val stateSet = delegate as ConstraintStateSet
                    // An id with a recorded state gets it restored, while an id that was never
                    // recorded is hidden.
                    if (stateSet.viewStates.containsKey(key)) {
                        stateSet.viewStates[key]?.applyState(view)
                    } else {
                        view.hide()
                    }
                }
                Unit
            }
            // The chosen Country is passed along with null as the second argument.
            1 -> {
                (delegate as KycDocsTypeViewModel).onCountrySelected(p1 as Country, null)
                Unit
            }
            // Flips margin trading: if isEnabled is true, changeSetting receives false and
            // trackValue receives 0.0; if it is false, they receive true and 1.0.
            2 -> {
                val holder = delegate as SettingItemHolder
                val listener = holder.listener
                val enabled = holder.settingItem.isEnabled
                listener.fragment.viewModel().changeSetting(SettingType.MARGIN_TRADING, !enabled)
                CoreServices.analytics()
                    .trackValue(if (!enabled) 1.0 else 0.0, "menu-settings_margin-trading")
                Unit
            }
            // Returns EventAssetItems for the assets whose id is in the event's activeIds, keeping
            // input order. With activeIds {5, 7} and assets 3, 5, 7, the result is items for 5 and
            // 7; an empty input gives an empty list.
            3 -> {
                val actives = p1 as List<*>

                // Converting to a set makes each membership test constant time instead of scanning
                // the list for every asset.
                val activeIds = (delegate as CalendarEventInfo).activeIds().toSet()
                val filtered = ArrayList<Any?>()

                for (element in actives) {
                    if (activeIds.contains((element as AssetDisplayData).asset.assetId)) {
                        filtered.add(element)
                    }
                }

                // Presized to the filtered count, so adding the items never grows the list.
                val eventAssets = ArrayList<EventAssetItem>(filtered.size)
                for (element in filtered) {
                    val data = element as AssetDisplayData
                    eventAssets.add(EventAssetItem(data.asset, data.details))
                }

                eventAssets
            }
            // Removes every SessionItem whose sessionId appears in p1, then rebuilds the
            // current-session item with the list's new size as its third argument. For example, 5
            // items with 2 matches leave 3, and the rebuilt item receives 3.
            4 -> {
                val sessionIds = p1 as List<*>
                val activeSessionsViewModel = delegate as ActiveSessionsViewModel
                // Both reads use the same items value, and !! throws if it holds no value yet.
                val loadedItems = activeSessionsViewModel.items.value!! as List<*>
                val currentItems = activeSessionsViewModel.items.value!! as Iterable<*>
                val removedItems = ArrayList<Any?>()
                for (element in currentItems) {
                    val item = element as ListItem
                    if (item is SessionItem && sessionIds.contains(item.sessionId)) {
                        removedItems.add(element)
                    }
                }
                var updatedItems = loadedItems.toMutableList()
                // removeAll matches by equality, so any item equal to a matched one is removed
                // too.
                updatedItems.removeAll(removedItems)

                // If there is no SessionCurrentItem, the index is -1 and the list is published
                // without a rebuild.
                val currentSessionItemIndex = updatedItems.indexOfFirst { it is SessionCurrentItem }
                var foundIndex: Int? = null
                if (currentSessionItemIndex != -1) foundIndex = currentSessionItemIndex

                if (foundIndex != null) {
                    val currentSessionItem = updatedItems[foundIndex] as SessionCurrentItem
                    updatedItems = DecimalConstants.replaceAt(
                        SessionCurrentItem(
                            currentSessionItem.sessionId, currentSessionItem.icon,
                            updatedItems.size, currentSessionItem.platform, currentSessionItem.ip,
                            currentSessionItem.device
                        ),
                        foundIndex,
                        updatedItems
                    )
                }
                // Publishes the pruned list with setValue instead of changing the old list in
                // place.
                activeSessionsViewModel.items.setValue(updatedItems)
                Unit
            }
            // Passes the state's asset to the callback in p1 and throws away the callback's
            // result.
            5 -> {
                (p1 as (Any?) -> Any?).invoke((delegate as MarginalAssetState).asset)
                Unit
            }
            // Returns a new UpdateHandler built from the params and the streams instead of Unit.
            6 -> {
                UpdateHandler(2, p1 as TournamentParams, delegate as TournamentStreamsImpl)
            }
            // A null array is ignored. Otherwise each entry is rebound by index from 0 to size -
            // 1, skipping keys with no view reference and references whose view is gone.
            7 -> {
                val assets = p1 as SparseArray<*>?
                if (assets != null) {
                    val multiAssetSpinner = delegate as MultiAssetSpinner
                    multiAssetSpinner.assets = assets

                    var i = 0
                    val size = assets.size()
                    while (i < size) {
                        val value = assets.valueAt(i) as SpinnerItem
                        val key = assets.keyAt(i)
                        val reference =
                            multiAssetSpinner.itemViews.get(key) as WeakReference<AssetSpinnerItemView?>?
                        if (reference != null) {
                            reference.get()?.bind(value)
                        }
                        i++
                    }
                }
                Unit
            }
            // Returns a live stream supplier, named with the instrument type after the
            // "AssetFavorites: " prefix and given the io and ui schedulers from CoreServices.
            8 -> {
                val instrumentType = p1 as InstrumentType
                val reader = ParcelableBundleReader(0, delegate as FavoriteAssetLocalDataSource, instrumentType)
                RxLiveStreamSupplier.createLiveStreamSupplier(
                    CloudBridgeFeatureListener.appendType(instrumentType, "AssetFavorites: "),
                    reader,
                    CoreServices.schedulers().io(),
                    CoreServices.schedulers().ui()
                )
            }
            // The brush-only drawRect overload fills the whole draw area, starting at the origin.
            9 -> {
                (p1 as DrawScope).drawRect(delegate as Brush)
                Unit
            }
            // Formats the duration's milliseconds with the shared timer formatter set to UTC, so
            // no local offset shifts the clock fields. 90 seconds becomes 90000 ms and reads as 1
            // minute 30 seconds. Setting the zone changes the shared formatter for every other
            // user.
            10 -> {
                val duration = p1 as Duration
                val mutableLiveData = (delegate as EvleLioTradeViewModel).expirationText
                val simpleDateFormat = DateFormats.timerFormat
                simpleDateFormat.setTimeZone(DateFormats.utc)
                val format = simpleDateFormat.format(duration.toMillis())
                mutableLiveData.setValue(format)
                Unit
            }
            // postValue allows this to be called from a background thread.
            11 -> {
                (delegate as ProfileViewModel).countryName.postValue((p1 as Country).name)
                Unit
            }
            12 -> {
                val event = p1 as SignalsViewModel.Companion.Update
                (delegate as StreamProcessor<Any?>).onNext(event)
                Unit
            }
            // Logs the failure, then posts a message paired with false and turns loading off. A
            // DebouncedFunction error supplies its own message; any other error uses the fixed
            // string resource.
            13 -> {
                val error = p1 as Throwable
                Logger2.error(PriceAlertViewModel.TAG, "Failed creating of alert", error)
                val second =
                    if (error is DebouncedFunction) error.message else CoreServices.string(2132083397)
                val priceAlertViewModel = delegate as PriceAlertViewModel
                priceAlertViewModel.errorMessage.postValue(Pair(second, false))
                priceAlertViewModel.isLoading.postValue(false)
                Unit
            }
            // Returns true when any margin instrument has the position's instrumentId, and false
            // for an empty list.
            14 -> {
                val marginInstruments = p1 as List<*>
                marginInstruments.firstOrNull {
                    (it as MarginInstrumentData).instrumentId == (delegate as Position).instrumentId
                } != null
            }
            // Returns the strike stream for the option's asset and instrument type, filtered
            // through a wrapper around the delegate callback, mapped and cast to StrikeOption.
            // startWith makes the given option the first item emitted, before any update arrives.
            15 -> {
                val strikeOption = p1 as StrikeOption
                InstrumentManager.observeStrikes(
                    strikeOption.assetId,
                    strikeOption.asset.instrumentType
                )
                    .filter(DispatchingFunction(ScreenActionFunction(delegate as (Any?) -> Any?, 8), 12))
                    .map(MapperAdapter(ResultMapper(11), 16))
                    .map(Functions.castFunction(StrikeOption::class.java))
                    .startWith(strikeOption)
            }
            // Opens TradingRestrictedPopup over the fragment given in p1.
            16 -> {
                (delegate as AppRouterImpl).showPopup(p1 as IQFragment, TradingRestrictedPopup)
                Unit
            }
            else -> {
                // Converts the expiration to a double, then truncates it to a Long, so 1.9 becomes
                // 1, and posts a TimedAction for that asset id.
                val topAsset = p1 as TopAsset
                (delegate as FxNextExpirationToastUseCase).state.actions.setValue(
                    LanteRelViewModel.Action.TimedAction(
                        topAsset.assetId,
                        DecimalConstants.toDoubleValue(topAsset.expiration).toLong()
                    )
                )
                Unit
            }
        }
        // Unit for the side-effect branches, otherwise the list, handler, stream, supplier or
        // Boolean that the branch built.
        return type_
    }
}
