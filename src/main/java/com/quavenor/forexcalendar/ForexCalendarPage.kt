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
import app.callbacks3.ViewModelCallbacks
import app.ui.callbacks2.RouterAction
import calendaritems.CalendarDateItem
import calendaritems.CalendarEventItem
import calendaritems.CalendarListState
import com.quavenor.core.marketanalysis.LoadingDirection
import com.quavenor.core.microservices.economiccalendar.response.CalendarEvent
import com.quavenor.forexcalendar.detail.ForexCalendarDetailFragment
import io.reactivex.Single

/**
 * The economic calendar's page of the market analysis screen ([fragment]'s): the events of all
 * assets that the server answers for the first page down ([RouterAction] kind 2), listed under
 * their days' headers by the calendar's list mapping ([ViewModelCallbacks] kind 3), a text row each;
 * a tap on an event's row opens its details.
 */
object ForexCalendarPage {
    @Suppress("UNCHECKED_CAST")
    fun create(fragment: Fragment): View {
        val rows = LinearLayout(fragment.requireContext()).apply { orientation = LinearLayout.VERTICAL }
        val model = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ForexCalendarViewModel(ServerForexCalendarRequests).also { model ->
                model.autoDispose((RouterAction(2, model, null).invoke(0) as Single<Pair<LoadingDirection, List<CalendarEvent>>>)
                    .subscribe({ (direction, events) ->
                        val state = model.state.value!!
                        model.state.postValue(state.copy(items = state.items + events, loadingDirection = direction))
                    }, { model.state.postValue(model.state.value!!.copy(error = it)) }))
            } as T
        })[ForexCalendarViewModel::class.java]
        model.state.observe(fragment.viewLifecycleOwner, Observer { state ->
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
        return ScrollView(fragment.requireContext()).apply { addView(rows) }
    }

    /** Opens the details of [event] in the place of the market analysis screen ([fragment]), back to it on back. */
    private fun openDetails(fragment: Fragment, event: CalendarEvent) {
        val details = ForexCalendarDetailFragment().apply { arguments = bundleOf(ForexCalendarDetailFragment.ARG_EVENT_ID to event.id) }
        fragment.parentFragmentManager.beginTransaction().replace((fragment.requireView().parent as View).id, details)
            .addToBackStack(null).commit()
    }
}
