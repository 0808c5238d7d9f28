/*
 * Dispatches one-argument callbacks by switching_field. Each branch casts target and the argument
 * to the types it expects and runs one action. The actions include looking up earnings events for
 * an asset, wiring a dialog, posting to live data, parsing overnight history JSON, building a
 * tournament prize pool and forwarding a pending price. Because one class serves many unrelated
 * call sites, a wrong pairing of target, index and argument type only shows up as a
 * ClassCastException when invoked. Branches return a computed value or Unit, and any index outside
 * 0 to 11 falls through to the pending-price branch.
 */
package app.deposit

import app.expirations.DigitalExpirationChooserViews
import app.features.FeatureToggle
import app.json.JsonStreamReader
import app.livedata.StateLiveData
import app.logging.Logger
import app.managers.ExpirationManagers
import app.ordering.PrizePoolOrder
import prizepool.PrizePoolItems
import prizepool.PrizePoolState
import com.google.gson.reflect.TypeToken
import com.quavenor.PendingPrice
import com.quavenor.alerts.ui.trade_room.AlertsLanteRelViewModel
import com.quavenor.zenmerio.ChartIndicatorManager
import com.quavenor.zenmerio.analytics.IndicatorAnalyticsImpl
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.chat.viewmodel.SearchRoomViewModel
import com.quavenor.core.CoreServices
import com.quavenor.core.LazyString
import com.quavenor.core.data.mediators.BalanceMediatorImpl
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.overnight.OvernightHistory
import com.quavenor.core.microservices.trading.response.overnight.OvernightHistoryResult
import com.quavenor.core.microservices.useralerts.response.AssetAlertTrigger
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.util.AmountFormatter
import com.quavenor.dialogs.SimpleDialog
import com.quavenor.earningscalendar.EarningsCalendarViewModel
import com.quavenor.fragment.rightpanel.data.InstrumentData
import com.quavenor.fragment.rightpanel.margin.MarginPendingPriceListener
import com.quavenor.hor.DialogNavigator
import com.quavenor.instrument.expirations.digital.DigitalExpirationChooserDialog
import com.quavenor.kyc.document.upload.poi.PoiUploadDialogConfig
import com.quavenor.kyc.document.upload.poi.PoiUploadNavigation
import com.quavenor.kyc.navigator.KycNavigatorFragment
import com.quavenor.portfolio.MicroPortfolioViewModel
import com.quavenor.tournaments.impl.common.data.model.TournamentInfo
import com.quavenor.tournaments.impl.common.data.model.TournamentPrizeType
import com.quavenor.tournaments.impl.common.data.model.TournamentWinners
import com.quavenor.tournaments.impl.details.screen.prize_pool.TournamentDetailsPrizePoolViewModel
import com.quavenor.tournaments.impl.details.screen.prize_pool.model.TournamentDetailsPrizePoolData
import io.reactivex.internal.operators.flowable.FlowableEmpty

/**
 * target is the receiver that each branch casts to its own type, and switching_field picks the
 * branch and is fixed for the object's lifetime.
 */
class EarningsConsumer(val target: Any?, val switching_field: Int) : Function1<Any?, Any?> {

    /**
     * A null o passes only in branches 4, 7 and 9, and in branch 2 while search is disabled; every
     * other branch throws on a non-null cast or on !!.
     */
    override fun invoke(o: Any?): Any? {
        when (switching_field) {
            0 -> {
                val asset = o as Asset
                // Branch 0 maps an Asset to whatever eventsForAsset returns for its id.
                return (target as EarningsCalendarViewModel).eventsForAsset(asset.assetId)
            }
            1 -> {
                val views = o as DigitalExpirationChooserViews
                val label = views.label
                // The label is optional, and the feature toggle chooses between two string
                // resources.
                label?.setText(if (FeatureToggle.isEnabled()) 2132085366 else 2132085140)
                val layout = views.layout
                val dialog = target as DigitalExpirationChooserDialog
                // Clicks on the layout are routed to the dialog held in target.
                layout.setOnClickListener(DigitalExpirationChooserDialog.LayoutClickListener(dialog))
                return Unit
            }
            2 -> {
                val text = o as String?
                val model = target as SearchRoomViewModel
                // While search is disabled the text is dropped, so a null text only throws on !!
                // when search is enabled.
                if (model.searchEnabled) {
                    model.searchQuery.postValue(text!!)
                }
                return Unit
            }
            3 -> {
                val trigger = o as AssetAlertTrigger
                val model = target as AlertsLanteRelViewModel
                val type = trigger.instrumentType
                val assetId = trigger.assetId
                // Resolves the alert's asset through the model's asset provider, using both the id
                // and the instrument type.
                return model.assetProvider.getAsset(assetId, type)
            }
            4 -> {
                // Branch 4 ignores o and sends an indicator event whose name and params both come
                // from the indicator in target.
                val indicatorAnalytics = ChartIndicatorManager.indicatorAnalytics
                val indicator = target as MetaIndicator
                val name = IndicatorAnalyticsImpl.eventName(indicator, true)
                val params = IndicatorAnalyticsImpl.eventParams(indicator)
                indicatorAnalytics.analytics.createParamsEvent(name, params).send()
                return Unit
            }
            5 -> {
                val reader = o as JsonStreamReader
                // Marginal instrument types parse a wrapper object and return its items, while
                // other types parse the JSON directly as OvernightHistory.List.
                return if ((target as InstrumentType).isMarginal()) {
                    val gson = CoreServices.getGson()
                    (gson.fromJson(reader, TypeToken.get(OvernightHistoryResult::class.java)) as OvernightHistoryResult).items
                } else {
                    val gson = CoreServices.getGson()
                    gson.fromJson(reader, TypeToken.get(OvernightHistory.List::class.java))
                }
            }
            6 -> {
                val fragment = o as IQFragment
                val navigation = target as PoiUploadNavigation
                // The POI upload dialog is shown inside the KYC navigator fragment found from the
                // given fragment, in that navigator's other container.
                val kycNavigatorFragment = KycNavigatorFragment.getKycNavigatorFragment(fragment)
                val dialog = SimpleDialog.newInstance(PoiUploadDialogConfig(navigation, kycNavigatorFragment))
                CoreServices.getNavigation()
                DialogNavigator.instance.showDialog(kycNavigatorFragment, dialog, KycNavigatorFragment.getOtherContainerId())
                return Unit
            }
            7 -> {
                // Set is covariant, so Set<Nothing> fits a set of any element type
                (target as MicroPortfolioViewModel).selectedItems.postValue(o as Set<Nothing>?)
                return Unit
            }
            8 -> {
                // Expects a Triple of tournament info, winners and a currency string, and a wrong
                // element type throws ClassCastException.
                val (first, second, third) = o as Triple<*, *, *>
                val info = first as TournamentInfo
                val winners = second as TournamentWinners
                val currency = third as String
                val model = target as TournamentDetailsPrizePoolViewModel
                // The title depends on the prize type: PRIZES formats the pool as a currency
                // amount and TICKETS as a plain number, each combined with the winners count,
                // while UNKNOWN logs an error and uses an empty title.
                val title: LazyString = when (info.prizeType) {
                    TournamentPrizeType.PRIZES -> LazyString.from(
                        2132085383,
                        AmountFormatter.formatAmount(info.prizePool, 0, currency, true, false, false, null, null, 1013),
                        (winners.winnersCount.value as Number).toInt()
                    )
                    TournamentPrizeType.TICKETS -> LazyString.from(
                        2132085384,
                        AmountFormatter.formatNumber(info.prizePool, 0, true, false, false, null, 253),
                        (winners.winnersCount.value as Number).toInt()
                    )
                    TournamentPrizeType.UNKNOWN -> {
                        Logger.error(
                            TournamentDetailsPrizePoolViewModel.TAG,
                            "Unknown prize type for tournament " + model.tournamentId,
                            null
                        )
                        LazyString.Constants.EMPTY
                    }
                }
                // Each prize entry is a pair of a place label and a numeric amount. For example,
                // under TICKETS the pair ("1", 50) becomes a row with the ticket icon, the place
                // "1" and 50.0 passed through formatNumber.
                val prizes = winners.prizes.toList() as Iterable<Pair<*, *>>
                // The list is presized to the prize count because exactly one row is added per
                // prize.
                val items = ArrayList<PrizePoolState>((prizes as List<*>).size)
                for (pair in prizes) {
                    val (placeValue, prizeValue) = pair
                    val place = placeValue as String
                    val amount = (prizeValue as Number).toDouble()
                    val formatted = when (info.prizeType) {
                        TournamentPrizeType.PRIZES ->
                            AmountFormatter.formatAmount(amount, 0, currency, true, false, false, null, null, 1013)
                        TournamentPrizeType.TICKETS ->
                            AmountFormatter.formatNumber(amount, 0, true, false, false, null, 253)
                        TournamentPrizeType.UNKNOWN -> ""
                    }
                    // Only TICKETS rows get an icon, and the other prize types leave it null.
                    val icon: Int? = when (info.prizeType) {
                        TournamentPrizeType.PRIZES, TournamentPrizeType.UNKNOWN -> null
                        TournamentPrizeType.TICKETS -> 2131231939
                    }
                    items.add(PrizePoolState(icon, place, formatted))
                }
                // Rows are sorted with PrizePoolOrder, so the displayed order does not depend on
                // the order of winners.prizes.
                val ordered = items.sortedWith(PrizePoolOrder<PrizePoolState>())
                val prizeItems = PrizePoolItems(ordered)
                val data = TournamentDetailsPrizePoolData(title, prizeItems)
                // Publishes the title and the rows together as one data object.
                model.prizePoolData.value = data
                return Unit
            }
            // Branch 9 posts the Boolean to the StateLiveData in target, null included.
            9 -> {
                (target as StateLiveData).postValue(o as Boolean?)
                return Unit
            }
            10 -> {
                // A null error throws on !! before it reaches the balance error handler.
                val error = o as Throwable?
                val errorHandler = (target as BalanceMediatorImpl).errorHandler
                errorHandler.handle(error!!)
                return Unit
            }
            11 -> {
                val data = o as InstrumentData
                val asset = data.asset
                // Instrument types without an expiration manager get an empty Flowable, which
                // completes at once without emitting items.
                val expirationManager = ExpirationManagers.getInstance().forInstrumentType(asset.instrumentType)
                return if (expirationManager != null) {
                    expirationManager.observeExpirations(asset)
                } else {
                    FlowableEmpty.INSTANCE
                }
            }
            else -> {
                // Every index outside 0 to 11 lands here and forwards the pending price's price to
                // the listener in target.
                val price = (o as PendingPrice).price
                (target as MarginPendingPriceListener).onPendingPrice(price)
                return Unit
            }
        }
    }
}
