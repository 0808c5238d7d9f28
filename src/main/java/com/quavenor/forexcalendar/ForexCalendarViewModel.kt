package com.quavenor.forexcalendar

import androidx.lifecycle.MutableLiveData
import viewmodel.BaseViewModel
import app.forex.CalendarPage
import app.callbacks5.IndexedFunctionConsumer
import app.callbacks9.MultiCaseAction
import app.callbacks9.MultiCaseMapper
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.economiccalendar.response.CalendarEvent
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * The economic calendar: its events, loaded page by page upward and downward, and the event
 * picked in it.
 */
class ForexCalendarViewModel(private val requests: ForexCalendarRequests) : BaseViewModel() {

    /** The events shown, the direction loading now and the picked event. */
    data class State(
        val items: List<CalendarEvent> = emptyList(),
        val loadingDirection: LoadingDirection? = null,
        val selected: CalendarEvent? = null,
        val error: Throwable? = null,
    ) : CalendarPage {
        val events: List<CalendarEvent> get() = items

        val selectedEvent: CalendarEvent? get() = selected
    }

    /** What a page load ended with: the direction whose loading indicator it clears, if any. */
    data class LoadResult(val direction: LoadingDirection?)

    /** The paging of one direction: the next offset, whether more pages follow, and a load running. */
    class DirectionState {
        val offset = AtomicInteger(0)
        val hasMore = AtomicBoolean(true)
        val inProgress = AtomicBoolean(false)
    }

    private val directions = LoadingDirection.values().associateWith { DirectionState() }

    val state = MutableLiveData(State())

    /** The page published last. */
    val calendarPage = MutableLiveData<CalendarPage>()

    /** Asks for a reload; the value is the offset to reload from. */
    val reloadSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    fun pagingState(direction: LoadingDirection): DirectionState = directions.getValue(direction)

    fun loadingState(direction: LoadingDirection): DirectionState = directions.getValue(direction)

    /**
     * Loads one page of [PAGE_SIZE] events in [direction] from [offset], of the asset [assetId] or
     * of all assets. The direction's offset moves on by one page at once; a page shorter than
     * that ends paging in this direction ([MultiCaseMapper] kind 1), and a failure moves the
     * offset back ([MultiCaseAction] kind 1).
     */
    @Suppress("UNCHECKED_CAST")
    fun loadPage(assetId: Int?, direction: LoadingDirection, offset: Int): Single<Pair<LoadingDirection, List<CalendarEvent>>> {
        val paging = pagingState(direction)
        paging.inProgress.set(true)
        paging.offset.getAndAdd(PAGE_SIZE)
        return requests.getEvents(assetId, offset, PAGE_SIZE, direction)
            .map { MultiCaseMapper(1, this, direction).invoke(it) as Pair<LoadingDirection, List<CalendarEvent>> }
            .doOnError(IndexedFunctionConsumer(MultiCaseAction(1, this, direction), 2))
            .doFinally { paging.inProgress.set(false) }
    }

    /** The first page of events of the asset [assetId]. */
    fun eventsForAsset(assetId: Int): Flowable<List<CalendarEvent>> =
        requests.getEvents(assetId, 0, PAGE_SIZE).map { it.events }.toFlowable()

    companion object {
        const val TAG = "ForexCalendarViewModel"

        /** Events are loaded in pages of this many. */
        const val PAGE_SIZE = 100

        /** The day of [time], in milliseconds, as the list's date headers show it. */
        @JvmStatic
        fun formatDateDay(time: Long): String =
            SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date(time))
    }
}
