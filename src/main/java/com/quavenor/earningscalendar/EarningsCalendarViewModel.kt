package com.quavenor.earningscalendar

import app.callbacks4.DispatchFunction
import app.callbacks4.ManagerCallback
import app.callbacks4.StrikeInstrumentLockedAdderFactory
import app.callbacks4.ViewModelEventConsumer
import app.deposit.BinaryCombiner
import app.deposit.BinaryFunctionAdapter
import app.deposit.CaseDispatchFunction
import app.deposit.DepositMultiCallback
import app.deposit.DepositMultiMapper
import app.deposit.DepositPayHandler
import app.deposit.MultiCaseFunction
import com.quavenor.core.CoreServices
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.earningscalendar.response.CalendarEarningEventResult
import com.quavenor.core.microservices.earningscalendar.response.EarningCalendarEvent
import com.quavenor.core.rx.SchedulerProvider
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import io.reactivex.processors.PublishProcessor
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import base.BaseViewModel

/** The earnings calendar: the companies' coming earnings reports. */
class EarningsCalendarViewModel : BaseViewModel() {
    /**
     * What the calendar shows: its [events], in date order; the [direction] of the last page
     * loaded, and the event the list is held at ([anchor]), once pages are loaded.
     */
    data class State(
        val events: List<Any> = emptyList(),
        val direction: LoadingDirection? = null,
        val anchor: EarningCalendarEvent? = null,
    ) {
        /** The events listed; the same as [events]. */
        val items: List<Any> get() = events

        /** The event the list is held at: the [anchor]. */
        val selected: EarningCalendarEvent? get() = anchor
    }

    /**
     * A page of events asked for: those of [date] (null: from the first date shown), the next
     * ones in [direction], from the [offset]-th on.
     */
    data class PageRequest(val date: Int?, val direction: LoadingDirection, val offset: Int)

    /** The list the calendar shows, as last published (null until a page has been loaded). */
    val listState = androidx.lifecycle.MutableLiveData<app.deposit.EarningsList?>()

    /** The pages asked for, in the order asked, for the loader of the calendar to fetch. */
    val pageLoads: PublishProcessor<PageRequest> = PublishProcessor.create()

    /** The first page asked for (its offset); it has a value once the calendar asked for one. */
    val pageRequests: BehaviorProcessor<Int> = BehaviorProcessor.create()

    /** The events listed now ([listState]) that are about the asset [assetId]. */
    fun eventsForAsset(assetId: Int): List<EarningCalendarEvent> =
        (listState.value?.items ?: emptyList()).filterIsInstance<EarningCalendarEvent>()
            .filter { it.activeId() == assetId.toLong() }

    /** Asks for the page of events of [date] in [direction] from [offset]; see [PageRequest]. */
    fun loadEvents(date: Int?, direction: LoadingDirection, offset: Int) {
        pageLoads.onNext(PageRequest(date, direction, offset))
    }

    /**
     * The paging in one direction: whether a page is being loaded ([inProgress]), whether more
     * pages may come ([hasMore]) and the [offset] of the next page.
     */
    class PagingState {
        val inProgress = AtomicBoolean(false)

        val hasMore = AtomicBoolean(true)

        val offset = AtomicInteger(0)
    }

    private val pagingStates = mapOf(
        LoadingDirection.UP to PagingState(),
        LoadingDirection.DOWN to PagingState(),
    )

    /** The paging towards [direction]. */
    fun pagingState(direction: LoadingDirection): PagingState = pagingStates.getValue(direction)

    /** The same as [pagingState]. */
    fun pageState(direction: LoadingDirection): PagingState = pagingState(direction)

    init {
        // Each page asked for comes from the server and is merged into the events listed where it
        // was asked (CaseDispatchFunction kind 0); with the instruments the instrument stream gives
        // first (DepositMultiCallback kind 0) they are published as the list (DepositMultiMapper
        // kind 0), which after the first page asks the newer ones (pageRequests).
        autoDispose(pageLoads.concatMapMaybe(::fetch)
            .map { (direction, events) -> CaseDispatchFunction(0, direction, events) }
            .scan(State() as Any, BinaryFunctionAdapter(BinaryCombiner(0), 0)).skip(1)
            .concatMapSingle { (DepositMultiCallback(this, 0).invoke(PageState((it as State).events, it.direction)) as Single<*>) }
            .observeOn(SchedulerProvider.ui)
            .subscribe { DepositMultiMapper(this, 0).invoke(it) })
        autoDispose(pageRequests.subscribe { MultiCaseFunction(0, this, null).invoke(it) })
        // The first page: from the first date shown down.
        DepositPayHandler(this, null, 0).invoke(0)
    }

    /**
     * The page [request] as the server answers it ("get-earnings-calendar-events"): its direction
     * and events (StrikeInstrumentLockedAdderFactory kind 1); none when it fails, logged, and the
     * offset moved back (ManagerCallback kind 1).
     */
    @Suppress("UNCHECKED_CAST")
    private fun fetch(request: PageRequest): Maybe<Pair<LoadingDirection, List<EarningCalendarEvent>>> {
        val paging = pagingState(request.direction)
        paging.inProgress.set(true)
        paging.offset.getAndAdd(100)
        return CoreServices.requests().create(CalendarEarningEventResult::class.java, "get-earnings-calendar-events")
            .param(request.date, "date").param(request.offset, "offset").param(100, "count")
            .param(request.direction.name.lowercase(), "direction").exec()
            .map { StrikeInstrumentLockedAdderFactory(1, this, request.direction).invoke(it) as Pair<LoadingDirection, List<EarningCalendarEvent>> }
            .doOnError(ViewModelEventConsumer(ManagerCallback(1, this, request.direction), 2))
            .doOnError { paging.inProgress.set(false); DispatchFunction(1).invoke(it) }
            .toMaybe().onErrorComplete()
    }

    /** A page that came: its [items], and the [direction] it was loaded in (null for the first page). */
    data class PageState(
        val items: List<Any> = emptyList(),
        val direction: LoadingDirection? = null,
    )

    /** The events the calendar lists, in date order, and the one the user picked ([selectedEvent]), if any. */
    data class EarningsState(
        val events: List<EarningCalendarEvent> = emptyList(),
        val selectedEvent: EarningCalendarEvent? = null,
    )

    companion object {
        const val TAG = "EarningsCalendarViewModel"

        /** The title of the day of [time] (milliseconds) in the calendar's list, as "12 March". */
        @JvmStatic
        fun formatDateDay(time: Long): String = SimpleDateFormat("d MMMM", Locale.getDefault()).format(Date(time))
    }
}
