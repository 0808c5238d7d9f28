package com.quavenor.forexcalendar.detail

import androidx.lifecycle.ViewModelProvider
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

    /** Where the screen was opened from, as its analytics events name it ([ARG_SOURCE]); null when not told. */
    fun getEventSource(): String? = arguments?.getString(ARG_SOURCE)

    companion object {
        const val ARG_SOURCE = "arg.source"
    }
}
