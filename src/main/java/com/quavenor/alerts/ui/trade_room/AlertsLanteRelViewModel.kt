package com.quavenor.alerts.ui.trade_room

import viewmodel.BaseViewModel

/** The model of the price alerts of the trade room. */
class AlertsLanteRelViewModel : BaseViewModel() {

    companion object {
        const val TAG = "AlertsLanteRelViewModel"
    }
}
