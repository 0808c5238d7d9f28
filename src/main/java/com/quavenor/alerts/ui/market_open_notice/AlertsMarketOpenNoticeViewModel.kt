package com.quavenor.alerts.ui.market_open_notice

import app.routing.ValueHolder
import com.quavenor.instruments.Instrument
import viewmodel.BaseViewModel

/**
 * The model of the notice that a market has opened: the tab [tabId] and the [instrument] it offers
 * to open, and the notice's [navigation].
 */
class AlertsMarketOpenNoticeViewModel(
    val tabId: Int,
    val instrument: Instrument?,
    val navigation: ValueHolder<*>,
) : BaseViewModel() {

    companion object {
        /** The log tag of the market open notice. */
        const val TAG = "AlertsMarketOpenNoticeViewModel"
    }
}
