package com.quavenor.forexcalendar.detail

import androidx.lifecycle.MutableLiveData
import calendar.EventAssetItem
import com.quavenor.marketanalysis.MarketAnalysisViewModel
import viewmodel.BaseViewModel

/** The details screen of one economic calendar event: its [header] and its [details] text, as last loaded. */
class ForexCalendarDetailViewModel : BaseViewModel() {

    /** The event's header; null until the event is loaded or when it has none. */
    val header = MutableLiveData<String?>()

    /** The event's details text; null until the event is loaded or when it has none. */
    val details = MutableLiveData<String?>()

    /** The assets the event concerns, as last loaded. */
    val assets = MutableLiveData<List<EventAssetItem>>()

    /** The market analysis screen that shows these details; an asset tapped here is opened through it. Set by the details fragment. */
    lateinit var marketAnalysisViewModel: MarketAnalysisViewModel
}
