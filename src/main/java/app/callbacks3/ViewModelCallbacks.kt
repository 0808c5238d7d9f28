/*
 * Dispatches on caseIndex to small stream callbacks. Most log or assert a Throwable and return
 * Unit. Others map a response to a field, build the forex calendar list, or start a margin
 * calculation. Indices outside 0–17 return Unit.
 */
package app.callbacks3

import calendaritems.CalendarDateItem
import calendaritems.CalendarEmptyItem
import calendaritems.CalendarEventItem
import calendaritems.CalendarListState
import com.quavenor.cashback.ui.progress.CashbackProgressViewModel
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.fininfo.response.ConditionsFinInfoResult
import com.quavenor.core.microservices.internalbilling.response.IsMarginalResponse
import com.quavenor.core.microservices.kyc.response.restriction.KycRestriction
import com.quavenor.core.microservices.kyc.response.restriction.RestrictionId
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.ui.Resource
import com.quavenor.core.util.Assert
import com.quavenor.core.util.Optional
import com.quavenor.core.data.prefs.TradingPrefs
import com.quavenor.dialog.confirmsell.ConfirmSellViewModel
import com.quavenor.forexcalendar.ForexCalendarViewModel
import com.quavenor.fragment.rightpanel.margin.MarginRightPanelViewModel
import com.quavenor.instrument.InstrumentViewModel
import com.quavenor.kyc.document.upload.poi.logTag
import com.quavenor.margin.calculations.MarginCalculations
import com.quavenor.option_pending_orders.settings.ui.min_profit.MinProfitLogTags
import com.quavenor.portfolio.details.PortfolioDetailsViewModel
import conversions.ValueConverters
import io.reactivex.Flowable
import logging.Logger
import mappers.RxMapper
import restrictions.RestrictionState
import results.DefaultResult
import java.math.BigDecimal

// One callback per case index; the index is fixed at construction.
class ViewModelCallbacks(@JvmField val caseIndex: Int) : (Any?) -> Any? {

    /**
     * Only the index matters; the model argument is not stored or used.
     */
    constructor(model: ForexCalendarViewModel) : this(3)

    override fun invoke(v: Any?): Any? {
        return when (caseIndex) {
            0 -> Unit
            1 -> {
                Logger.error(PortfolioDetailsViewModel.TAG, "Could not handle take profit click", v as Throwable)
                Unit
            }
            2 -> {
                Assert.fail("Swap schedule is not created", v as Throwable)
                Unit
            }
            3 -> {
                v as ForexCalendarViewModel.State
                // With no events, the list holds just the empty placeholder item.
                val calendarItems = if (v.events.isEmpty()) {
                    listOf(CalendarEmptyItem)
                } else {
                    // Events keep their incoming order. For events on days D1, D1, D2 the list is
                    // [D1 header, E1, E2, D2 header, E3]; if D1 reappears after D2 it gets another
                    // header.
                    mutableListOf<Any>().apply {
                        var previousDate: String? = null
                        for (event in v.events) {
                            val newDate = ForexCalendarViewModel.formatDateDay(event.time)
                            // A date header is inserted whenever the day changes
                            if (previousDate != newDate) {
                                add(CalendarDateItem(newDate))
                                previousDate = newDate
                            }
                            add(CalendarEventItem(event))
                        }
                    }
                }
                // The flag is true only when there are events; the source state travels alongside
                // in the pair.
                Pair(CalendarListState(calendarItems, v.selectedEvent, v.events.isNotEmpty()), v)
            }
            4 -> {
                // Clears the pending-auth flag in trading prefs and ignores the argument.
                TradingPrefs.setAuthPending(false)
                Unit
            }
            5 -> Resource.success(v)
            6 -> {
                Logger.error(ConfirmSellViewModel.TAG, "Error during observing text", v as Throwable)
                Unit
            }
            7 -> {
                Logger.warn(logTag, "Unable to receive progress", v as Throwable)
                Unit
            }
            8 -> {
                Logger.error(MinProfitLogTags.TAG, "Error handled min profit input", v as Throwable)
                Unit
            }
            9 -> DefaultResult
            10 -> {
                Logger.warn(CashbackProgressViewModel.TAG, "Error collect cashback", v as Throwable)
                Unit
            }
            11 -> {
                v as Throwable
                // Prints the stack trace in addition to the warning log.
                v.printStackTrace()
                Logger.warn(InstrumentViewModel.TAG, "Error during observing active tab", v)
                Unit
            }
            12 -> {
                // Expects a Triple of asset, fallback quantity and optional override quantity.
                val (first, second, third) = v as Triple<*, *, *>
                val asset = first as MarginAsset
                val doubleValue = (second as Number).toDouble()
                val optional = third as Optional<*>
                // The optional's value wins when present. For example, an empty optional with
                // second equal to 2.5 gives 2.5.
                val quantity = ((optional.value ?: doubleValue) as Number).toDouble()
                // Going through toString keeps the short decimal form: 0.1 becomes exactly 0.1,
                // not the long binary expansion BigDecimal(0.1) would give.
                val decimal = BigDecimal(quantity.toString())
                val margin: Flowable<Pair<BigDecimal, Currency>> =
                    MarginCalculations.get(asset.instrumentType).calculateMargin(asset, decimal)
                // The margin and currency pair is mapped through converter case 6.
                margin.map(RxMapper(ValueConverters(6), 4))
            }
            13 -> {
                v as ConditionsFinInfoResult
                v.data.conditions
            }
            14 -> {
                v as IsMarginalResponse
                v.isMarginal
            }
            15 -> Unit
            16 -> {
                val restrictions = v as List<*>
                // Takes the first restriction whose id is BLOCK_REAL_TRADE_V2. RestrictionState
                // receives null when the list has none.
                val restriction = restrictions.firstOrNull {
                    (it as KycRestriction).id == RestrictionId.BLOCK_REAL_TRADE_V2
                } as KycRestriction?
                RestrictionState(restriction)
            }
            17 -> {
                Logger.warn(
                    MarginRightPanelViewModel.TAG,
                    "Failed while observing buyOneClickMarginalStream",
                    v as Throwable
                )
                Unit
            }
            else -> Unit
        }
    }
}
