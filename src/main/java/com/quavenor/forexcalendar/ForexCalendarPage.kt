package com.quavenor.forexcalendar

import android.view.View
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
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
import io.reactivex.Single

/**
 * The economic calendar's page of the market analysis screen ([fragment]'s): the events of all
 * assets that the server answers for the first page down ([RouterAction] kind 2), listed under
 * their days' headers by the calendar's list mapping ([ViewModelCallbacks] kind 3), a text row each.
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
                })
            }
        })
        return ScrollView(fragment.requireContext()).apply { addView(rows) }
    }
}
