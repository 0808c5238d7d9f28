package com.quavenor.instrument.expirations.blitz

import androidx.lifecycle.MutableLiveData
import app.blitz.BlitzDurationFormatter
import app.blitz.DispatchingFunction1
import app.blitz.ExpirationClearTask
import app.di.ResourceProvider
import app.functions9.BoundLambdaFunction
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentManager
import viewmodel.BaseViewModel

/**
 * The model of the blitz duration chooser: the durations offered ([items], those of the tab's
 * instrument) and the one chosen while the instrument takes it ([expirationData]).
 */
class BlitzExpirationViewModel : BaseViewModel() {

    /** The texts the durations' titles are written with: the app's own. */
    val timeFormat: ResourceProvider = object : ResourceProvider {
        override fun getString(id: Int, vararg args: Any?): String = CoreServices.getString(id, *args)
    }

    /** The chosen duration; null when none is chosen. */
    @JvmField
    val expirationData = MutableLiveData<TradingExpiration?>()

    /** The durations offered, the instrument's own one marked. */
    @JvmField
    val items = MutableLiveData<List<ExpirationItem>>()

    /**
     * Lists the durations of the blitz option of [tab], again on each change of it; when they
     * can't be read, the default one.
     */
    fun load(tab: TabHelper.Tab) {
        val toItems = BoundLambdaFunction(this, 3)
        val fallback = DispatchingFunction1(this, 0)
        @Suppress("UNCHECKED_CAST")
        disposeOnClear(InstrumentManager.instance.observeInstrument(tab.instrumentId, tab.instrumentType)
            .map { toItems.invoke(it) as List<ExpirationItem> }
            .onErrorReturn { error ->
                (fallback.invoke(error) as List<TradingExpiration>).map {
                    ExpirationItem(it, BlitzDurationFormatter.formatDuration(timeFormat, it.period), true)
                }
            }
            .subscribe({ items.postValue(it) }, {}))
    }

    /**
     * Makes [item]'s duration the expiration of the blitz option of [tab]; [expirationData] holds it
     * until the option has it. The change is not tied to this model, so a closed chooser still
     * completes it.
     */
    fun select(tab: TabHelper.Tab, item: ExpirationItem) {
        val asset = tab.asset ?: return
        expirationData.value = item.expiration
        InstrumentManager.managers.get(tab.instrumentType)
            .setTradingExpiration(tab.instrumentId, asset, item.expiration)
            .subscribe(ExpirationClearTask(this), { app.functions3.LambdaDispatcher(4).invoke(it) })
    }

    /** The duration offered when the instrument gives none: [DEFAULT_PERIOD_MILLIS]. */
    fun defaultExpiration(): TradingExpiration = TradingExpiration(time = 0L, period = DEFAULT_PERIOD_MILLIS)

    /** The item of [defaultExpiration], chosen. */
    fun defaultItem(): ExpirationItem = ExpirationItem(defaultExpiration(), BlitzDurationFormatter.formatDuration(timeFormat, DEFAULT_PERIOD_MILLIS), true)

    /** One duration of the list, with its [title]. */
    data class ExpirationItem(val expiration: TradingExpiration, val title: String, val isSelected: Boolean)

    companion object {
        /** Thirty seconds. */
        const val DEFAULT_PERIOD_MILLIS = 30_000L
    }
}
