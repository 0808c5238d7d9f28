package com.quavenor.forexcalendar.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.callbacks4.DispatchFunction3
import app.functions3.MultiStepFunction
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.economiccalendar.response.CalendarEventInfo
import com.quavenor.core.microservices.economiccalendar.response.CalendarEventInfoResult
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.marketanalysis.MarketAnalysisViewModel

/**
 * The details of one economic calendar event, inside the market analysis screen. An asset tapped
 * in its list is handed to the market analysis screen's model, which opens it.
 */
class ForexCalendarDetailFragment : IQFragment() {

    /** The screen's model; it reaches the activity's market analysis model. */
    val viewModel: ForexCalendarDetailViewModel by lazy {
        ViewModelProvider(this)[ForexCalendarDetailViewModel::class.java].also {
            it.marketAnalysisViewModel = ViewModelProvider(requireActivity())[MarketAnalysisViewModel::class.java]
        }
    }

    /**
     * Plain views: the event's header above its details, as the model holds them; the event
     * ([ARG_EVENT_ID]) is asked of the server ("get-calendar-event-info") and its first answered
     * event is put in the model (MultiStepFunction kind 5, DispatchFunction3 kind 3).
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = TextView(requireContext())
        val details = TextView(requireContext())
        viewModel.header.observe(viewLifecycleOwner, Observer { header.text = it })
        viewModel.details.observe(viewLifecycleOwner, Observer { details.text = it })
        viewModel.autoDispose(CoreServices.requests().create(CalendarEventInfoResult::class.java, "get-calendar-event-info")
            .param(requireArguments().getLong(ARG_EVENT_ID), "id").exec()
            .map { MultiStepFunction(5).invoke(it) as CalendarEventInfo }
            .subscribe({ DispatchFunction3(viewModel, 3).invoke(it) }, {}))
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(details)
        }
    }

    /** Where the screen was opened from, as its analytics events name it ([ARG_SOURCE]); null when not told. */
    fun getEventSource(): String? = arguments?.getString(ARG_SOURCE)

    companion object {
        const val ARG_SOURCE = "arg.source"
        const val ARG_EVENT_ID = "arg.event_id"
    }
}
