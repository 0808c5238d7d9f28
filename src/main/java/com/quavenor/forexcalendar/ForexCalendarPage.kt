package com.quavenor.forexcalendar

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions2.PromoSwitchAction
import app.callbacks3.ViewModelCallbacks
import app.callbacks5.IndexedCalendarConsumer
import app.dispatch2.BoundDispatchingFunction
import app.functions3.MappingFunction2
import app.lambdas.CaseDispatchHandler
import app.ui.callbacks2.RouterAction
import calendaritems.CalendarDateItem
import calendaritems.CalendarEventItem
import calendaritems.CalendarListState
import com.quavenor.core.CoreServices
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.economiccalendar.response.CalendarEvent
import com.quavenor.forexcalendar.detail.ForexCalendarDetailFragment
import io.reactivex.Single

/**
 * The economic calendar's page of the market analysis screen ([fragment]'s): the events of all
 * assets that the server answers for the first page down ([RouterAction] kind 2), listed under
 * their days' headers by the calendar's list mapping ([ViewModelCallbacks] kind 3), a text row each;
 * a tap on an event's row opens its details. Scrolled to an end, the list loads its next page that
 * way; the server's changed events ("calendar-event-changed") replace theirs.
 */
object ForexCalendarPage {
    @Suppress("UNCHECKED_CAST")
    fun create(fragment: Fragment): View {
        val rows = LinearLayout(fragment.requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val model = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ForexCalendarViewModel(ServerForexCalendarRequests).also { model ->
                // A reload (CaseDispatchHandler kind 7 asks the first one) loads the first page down from its offset.
                model.autoDispose(model.reloadSubject.subscribe { load(model, RouterAction(2, model, null).invoke(it)) })
                // A changed (or new) event that the server tells of takes its place in the list (BoundDispatchingFunction kind 5).
                model.autoDispose(CoreServices.events().event(CalendarEvent::class.java, "calendar-event-changed").build()
                    .subscribe { event -> model.state.postValue(BoundDispatchingFunction(event, 5).invoke(model.state.value!!) as ForexCalendarViewModel.State) })
            } as T
        })[ForexCalendarViewModel::class.java]
        // Each state goes through CaseDispatchHandler kind 7: the first asks the reload, the others are published as the page shown.
        model.state.observe(fragment.viewLifecycleOwner, Observer { CaseDispatchHandler(model, 7).invoke(it to ForexCalendarViewModel.LoadResult(it.loadingDirection)) })
        model.calendarPage.observe(fragment.viewLifecycleOwner, Observer { state ->
            val list = (ViewModelCallbacks(model).invoke(state) as Pair<CalendarListState, *>).first
            rows.removeAllViews()
            for (item in list.items) {
                rows.addView(TextView(rows.context).apply {
                    text = when (item) {
                        is CalendarDateItem -> item.date
                        is CalendarEventItem -> item.event.header
                        else -> null
                    }
                    if (item is CalendarEventItem) setOnClickListener { openDetails(fragment, item.event) }
                })
            }
        })
        return ScrollView(fragment.requireContext()).apply {
            addView(rows)
            // At the list's end the newer events' next page loads (PromoSwitchAction kind 3), at its top the older ones' (RouterAction kind 2).
            setOnScrollChangeListener { view, _, _, _, _ ->
                val direction = if (!view.canScrollVertically(1)) LoadingDirection.UP else if (!view.canScrollVertically(-1)) LoadingDirection.DOWN else null
                val paging = direction?.let { model.pagingState(it) }
                if (paging != null && paging.hasMore.get() && !paging.inProgress.get()) {
                    val page = if (direction == LoadingDirection.UP) PromoSwitchAction(3, model, null) else RouterAction(2, model, null)
                    load(model, page.invoke(paging.offset.get()))
                }
            }
        }
    }

    /**
     * Puts the events of [page] in [model]'s list: a newer page after the events listed, an older one before them. A page
     * that fails is logged (first-commit [MappingFunction2] kind 2, through [IndexedCalendarConsumer] kind 4) and kept as
     * the list's error.
     */
    @Suppress("UNCHECKED_CAST")
    private fun load(model: ForexCalendarViewModel, page: Any?) {
        model.autoDispose((page as Single<Pair<LoadingDirection, List<CalendarEvent>>>)
            .doOnError(IndexedCalendarConsumer(MappingFunction2(2) as (Any?) -> Any?, 4)).subscribe({ (direction, events) ->
            val state = model.state.value!!
            model.state.postValue(state.copy(items = if (direction == LoadingDirection.UP) state.items + events else events + state.items, loadingDirection = direction))
        }, { model.state.postValue(model.state.value!!.copy(error = it)) }))
    }

    /** Opens the details of [event] in the place of the market analysis screen ([fragment]), back to it on back. */
    private fun openDetails(fragment: Fragment, event: CalendarEvent) {
        val details = ForexCalendarDetailFragment().apply { arguments = bundleOf(ForexCalendarDetailFragment.ARG_EVENT_ID to event.id) }
        fragment.parentFragmentManager.beginTransaction().replace((fragment.requireView().parent as View).id, details)
            .addToBackStack(null).commit()
    }
}
