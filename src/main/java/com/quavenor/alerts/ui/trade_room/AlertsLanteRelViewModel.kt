package com.quavenor.alerts.ui.trade_room

import app.assets.AssetComponent
import app.dispatch.AssetRepository
import app.popup.PopupRepository
import app.popup.PopupRepositoryImpl
import viewmodel.BaseViewModel

/** The model of the price alerts of the trade room. */
class AlertsLanteRelViewModel : BaseViewModel() {

    /** Where the assets of the alerts are looked up: the app's asset repository. */
    val assetProvider: AssetRepository = AssetComponent.Default.getAssetRepository()

    /** Where the alerts' popups (such as "the market is open") are shown: the app's popup queue. */
    val popupManager: PopupRepository = PopupRepositoryImpl.instance

    companion object {
        const val TAG = "AlertsLanteRelViewModel"
    }
}
