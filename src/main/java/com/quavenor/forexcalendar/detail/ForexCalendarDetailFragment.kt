package com.quavenor.forexcalendar.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.assetitems.AssetListItem
import app.assetitems.ForexCalendarDetailHolder
import app.callbacks2.ActionRouter
import app.callbacks4.DispatchFunction3
import app.callbacks6.ActionHandler
import app.functions3.MultiStepFunction
import app.ui.actions.KeypadActionHandler
import calendar.EventAssetItem
import com.quavenor.core.CoreServices
import com.quavenor.core.microservices.economiccalendar.response.CalendarEventInfoResult
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.marketanalysis.MarketAnalysisRouter
import com.quavenor.marketanalysis.MarketAnalysisViewModel
import io.reactivex.Single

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
     * event is put in the model (MultiStepFunction kind 5 through KeypadActionHandler kind 1,
     * DispatchFunction3 kind 3); below them the rows of the event's assets among the forex ones
     * (ActionHandler kind 4), each a [ForexCalendarDetailHolder] whose tap opens its asset in the
     * trade room (ActionRouter kind 6).
     */
    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val header = TextView(requireContext())
        val details = TextView(requireContext())
        val assets = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        viewModel.header.observe(viewLifecycleOwner, Observer { header.text = it })
        viewModel.details.observe(viewLifecycleOwner, Observer { details.text = it })
        viewModel.assets.observe(viewLifecycleOwner, Observer { items ->
            assets.removeAllViews()
            for (item in items) {
                val row = TextView(requireContext()).apply { text = item.asset.name }
                ForexCalendarDetailHolder(row, this).bind(AssetListItem(item.asset, null))
                assets.addView(row)
            }
        })
        val router = MarketAnalysisRouter(viewModel.marketAnalysisViewModel, this)
        val picked = viewModel.marketAnalysisViewModel.selectedAsset
        // Once opened, the pick is cleared, so that details opened later don't open it again.
        picked.observe(viewLifecycleOwner, Observer { ActionRouter(router, 6).invoke(it); if (it != null) picked.value = null })
        viewModel.autoDispose(CoreServices.requests().create(CalendarEventInfoResult::class.java, "get-calendar-event-info")
            .param(requireArguments().getLong(ARG_EVENT_ID), "id").exec()
            .map(KeypadActionHandler(MultiStepFunction(5), 1))
            .doOnSuccess { DispatchFunction3(viewModel, 3).invoke(it) }
            .flatMap { ActionHandler(viewModel, 4).invoke(it) as Single<List<EventAssetItem>> }
            .subscribe({ viewModel.assets.postValue(it) }, {}))
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(header)
            addView(details)
            addView(assets)
        }
    }

    /** Where the screen was opened from, as its analytics events name it ([ARG_SOURCE]); null when not told. */
    fun getEventSource(): String? = arguments?.getString(ARG_SOURCE)

    companion object {
        const val ARG_SOURCE = "arg.source"
        const val ARG_EVENT_ID = "arg.event_id"
    }
}
