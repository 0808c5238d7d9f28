package com.quavenor.instrument.expirations.binary

import analytics.AnalyticsEvent
import analytics.Analytics as EventAnalytics
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.microservices.trading.response.instrument.TradingExpiration
import events.LiveEvent
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The model of the binary options' expiration chooser: the rows it shows ([state]: the groups of
 * expirations, open or closed, and the chosen expiration), the expiration chosen, and its analytics.
 */
class BinaryExpirationChooserViewModel : BaseViewModel() {

    /** What the chooser shows; null until the expirations are loaded. */
    val state = MutableLiveData<State>()

    /** The expiration the user chose last. */
    val expirationSelection = ExpirationSelection()

    /** The same as [expirationSelection]. */
    val selectionRepository: ExpirationSelection get() = expirationSelection

    /** An expiration was chosen for a deal of the given instrument type; the screen applies it and closes. */
    val expirationChanged = LiveEvent<Pair<TradingExpiration, InstrumentType>>()

    /** The chooser's analytics: the events of its groups opened and closed. */
    val analytics = Analytics()

    /** The event of the chooser's use, made when it opens and sent when an expiration is chosen. */
    val expirationAnalytics = ExpirationAnalytics()

    /** Marks [expiration] as chosen in the rows and tells that it was chosen for [instrumentType]. */
    fun changeExpiration(expiration: TradingExpiration, instrumentType: InstrumentType) {
        val current = state.value
        if (current != null) {
            state.postValue(current.copy(selectedExpiration = expiration))
        }
        expirationAnalytics.event?.send()
        expirationAnalytics.event = null
        expirationChanged.postValue(expiration to instrumentType)
    }

    /** The same as [changeExpiration]. */
    fun applyExpiration(expiration: TradingExpiration, instrumentType: InstrumentType) =
        changeExpiration(expiration, instrumentType)

    /** What the chooser shows: its [content], the chosen expiration and the ids of the open groups. */
    data class State(
        val content: Content? = null,
        val selectedExpiration: TradingExpiration? = null,
        val expandedGroupIds: Set<String> = emptySet(),
    )

    /** The rows of the chooser ([items]) and the time they were made at ([currentTime], ms). */
    data class Content(
        val items: List<ExpirationListItem>? = null,
        val currentTime: Long = 0L,
    )

    /** A row of the chooser that stands for one expiration ([BinaryExpirationItem]). */
    interface ExpirationItem : expirationitems.ExpirationItem

    /** Keeps the chosen expiration and emits it, the last one first, to each subscriber. */
    class ExpirationSelection {
        val selected: BehaviorProcessor<TradingExpiration> = BehaviorProcessor.create()

        fun select(expiration: TradingExpiration) = selected.onNext(expiration)
    }

    /** Where the chooser's events go ([tracker]). */
    class Analytics {
        val tracker: EventAnalytics = EventAnalytics
    }

    /** The pending event of the chooser's use ([event]) and where it is made ([analytics]). */
    class ExpirationAnalytics {
        val analytics: EventAnalytics = EventAnalytics

        var event: AnalyticsEvent? = null
    }

    companion object {
        const val TAG = "BinaryExpirationChooserViewModel"

        /** The row of [expiration], marked chosen when [isSelected], with the time left until it from [currentTime]. */
        @JvmStatic
        fun createExpirationItem(expiration: TradingExpiration, isSelected: Boolean, currentTime: Long): BinaryExpirationItem =
            BinaryExpirationItem(expiration, isSelected, expiration.time - currentTime)
    }
}
