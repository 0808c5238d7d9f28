/*
 * A Function1 whose caseId picks one of five jobs, with each case giving its own type to the three
 * loosely typed constructor arguments. Case 0 receives a leverage map and builds a CfdInstrument
 * from the asset's expirations and leverage info under the manager's write lock. It then stores
 * the instrument, subscribes to later instrument cache updates and emits an initialization event.
 * The other cases build a tools item, compute margin for a quantity, open a quantity keyboard
 * dialog, or report an error and drop an entry from a processor's map. Only cases 1 and 2 return a
 * value; every other case returns Unit.
 */
package app.callbacks4

import android.text.format.DateUtils
import com.quavenor.bloc.trading.TradingTask
import com.quavenor.zenmerio.model.indicator.MetaIndicator
import com.quavenor.zenmerio.tools.ToolsViewModel
import com.quavenor.core.Core
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.trading.response.asset.InstrumentAsset
import com.quavenor.core.microservices.trading.response.asset.MarginAsset
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.core.microservices.trading.response.leverage.LeverageInfo
import com.quavenor.core.microservices.trading.response.leverage.LeverageKey
import com.quavenor.core.rx.IQBehaviorProcessor
import com.quavenor.core.rx.RxSchedulers
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.widget.recyclerview.adapter.diff.Identifiable
import com.quavenor.core.util.DateFormats
import com.quavenor.hor.app.IQHorApplication
import com.quavenor.instrument.quantitytools.QuantityKeyboardDialog
import com.quavenor.instruments.CfdInstrument
import com.quavenor.instruments.CfdInstrumentManager
import com.quavenor.margin.calculations.MarginCalculations
import components.ComponentHolder
import app.di.AppComponent2
import app.chat.ui.DateFormatter
import java.math.BigDecimal
import java.util.UUID
import kotlin.concurrent.write
import logging.Logger2
import navigation.TradeNavigation
import portfolio.PortfolioConsumerOuter
import app.callbacks2.StateUpdateFunction
import app.trading.option.BinaryOptionFilter

/**
 * arg1, arg2 and arg3 have no fixed types, so the caller must pair caseId with arguments of the
 * types that case casts to, or the cast throws.
 */
class InstrumentLambda(val arg1: Any?, val arg2: Any?, val caseId: Int, val arg3: Any?) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        when (caseId) {
            0 -> {
                val cfdInstrument = arg3 as CfdInstrument
                // The map is keyed by asset id, and the manager held as createdAt supplies the
                // lock, the instruments map, the cache of subscriptions and the updates processor.
                val initialInstruments = p0 as Map<LeverageKey, LeverageInfo>
                val asset = arg1 as Asset
                val instrumentAsset = asset as InstrumentAsset
                val createdAt = arg2 as CfdInstrumentManager

                // Expiration and deadline times are scaled by 1000, so the values stored from here
                // on are in milliseconds.
                val expirations = instrumentAsset.expirations.map { expiration ->
                    val time = expiration.expirationTime * 1000
                    // An expiration today shows only its time. When time minus one day is today,
                    // the expiration is tomorrow, so the time gets a localized prefix. Any other
                    // expiration shows the full date and time.
                    val title = if (DateUtils.isToday(time)) {
                        DateFormats.formatTime(time)
                    } else if (DateUtils.isToday(time - 86400000L)) {
                        BinaryOptionFilter.concat(CoreServices.getString(2132086100), " ", DateFormats.formatTime(time))
                    } else {
                        DateFormatter.format(time, DateFormats.dateTimeFormat, "format(...)")
                    }
                    TradingExpiration(expiration.expirationTime * 1000, 0L, expiration.deadlineTime * 1000, title)
                }

                // keeps expirations that are still open or still available for trading
                val activeExpirations = expirations.filter { tradingExpiration ->
                    tradingExpiration.deadlineTime > CoreServices.timeManager().currentTime() ||
                        (tradingExpiration.deadlineTime <= CoreServices.timeManager().currentTime() &&
                            createdAt.marginAvailabilityRepo.isAvailable(asset, tradingExpiration.expirationTime, 0L))
                }

                // With no entry for this asset id, leverageInfo is null, which leaves the leverage
                // list empty and its selected index at -1.
                val leverageInfo = initialInstruments[LeverageKey(instrumentAsset.assetId)]
                val availableLeverages = leverageInfo?.leverages
                val defaultLeverage = leverageInfo?.leverage
                val nextExpirationDateDefaultValue = -1

                val uuid = cfdInstrument.id

                // The status read and the map insert both run while the manager's write lock is
                // held, so other holders of that lock cannot interleave with them.
                val instrument = createdAt.lock.write {
                    val status = createdAt.getStatus(asset)
                    // Index 0 selects the first active expiration; -1 means the filter left none.
                    val selectedExpirationIndex = if (activeExpirations.isNotEmpty()) 0 else nextExpirationDateDefaultValue
                    val leverages = availableLeverages ?: emptyList()
                    // A null list gives -1. A null default searches the list for -1 instead.
                    val selectedLeverageIndex = availableLeverages?.indexOf(defaultLeverage ?: -1) ?: -1
                    val timeManager = CoreServices.timeManager()
                    // Picks the first expiration whose deadline is still ahead; it is null when
                    // every active expiration is past its deadline.
                    val nextExpirationDate = activeExpirations.firstOrNull { it.deadlineTime > timeManager.currentTime() }?.expirationTime
                    val created = CfdInstrument(
                        uuid,
                        instrumentAsset,
                        status,
                        activeExpirations,
                        selectedExpirationIndex,
                        leverages,
                        selectedLeverageIndex,
                        true,
                        nextExpirationDate
                    )

                    // The id is taken from arg3, so this replaces any entry stored under the same
                    // id.
                    createdAt.instruments[uuid] = created
                    created
                }

                Logger2.log(CfdInstrumentManager.TAG, "initialized instrument with id: ($uuid)", null)
                Core.getInstance() as IQHorApplication
                val cacheSource = ((IQHorApplication.componentHolder as ComponentHolder).component as AppComponent2)
                    .instrumentCache()
                    .observe(instrument.asset.instrumentType)
                // A skip count of 1 drops the first item the cache emits, so only later items
                // reach the consumers. The work is subscribed on the io scheduler, and errors go
                // to the second consumer.
                val subscription = io.reactivex.internal.operators.flowable.FlowableSkip(cacheSource, 1)
                    .subscribeOn(RxSchedulers.ioScheduler)
                    .subscribe(
                        PortfolioConsumerOuter(Provider(0, instrument, createdAt), 1),
                        PortfolioConsumer(StateUpdateFunction(instrument, 1), 0)
                    )
                // The Disposable is stored under the same id as the instrument, so both can be
                // found by one key.
                createdAt.cache[uuid] = subscription
                // The event is sent only after the instrument is stored and its cache subscription
                // exists.
                createdAt.updates.onNext(InstrumentInitialized(instrument))
            }

            1 -> {
                val p = p0 as MetaIndicator
                val state = arg1 as ToolsViewModel.ToolsState
                val indicators = arg2 as List<MetaIndicator>
                val activeIndicators = arg3 as List<MetaIndicator>
                return ToolsViewModel.createItem(p, state, indicators, activeIndicators, true)
            }

            2 -> {
                // Going through toString keeps the decimal that the Double prints: 0.1 becomes
                // exactly 0.1, not the long binary expansion that new BigDecimal(0.1) gives.
                val quantity = BigDecimal((p0 as Double).toString())
                val max = BigDecimal.valueOf((arg3 as Int).toLong())
                return (arg1 as MarginCalculations).calculateMargin(arg2 as MarginAsset, quantity, max)
            }

            3 -> {
                (arg1 as TradeNavigation).navigator.navigate(
                    p0 as IQFragment,
                    QuantityKeyboardDialog.navEntry(arg2 as MarginAsset, arg3 as UUID),
                    null
                )
            }

            else -> {
                // The error is passed to the task's subject first. Then the item's id is removed
                // from the processor's current map; if that map is null, nothing changes.
                val error = p0 as Throwable
                (arg1 as TradingTask<*>).subject.onError(error)
                val id = (arg3 as Identifiable).id
                val processor = arg2 as IQBehaviorProcessor<Map<Any?, Any?>>
                val map = processor.processor.value as Map<Any?, Any?>?
                if (map != null) {
                    // Subtracting the key builds a new map, and that map is set as the processor's
                    // new value.
                    processor.setValue(map - id)
                }
            }
        }

        // Cases 0, 3 and the error case end here.
        return Unit
    }
}
