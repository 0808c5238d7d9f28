package com.quavenor.alerts.ui.trade_room

import app.assets.AssetComponent
import app.dispatch.AssetRepository
import app.popup.PopupRepository
import app.popup.PopupRepositoryImpl
import app.deposit.EarningsConsumer
import app.navigation2.RetryPolicy
import app.ui.callbacks2.CountriesLiveStreamFactory
import com.quavenor.alerts.data.AlertsRepositoryImpl
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.response.AssetAlertType
import io.reactivex.Completable
import io.reactivex.Single
import viewmodel.BaseViewModel

/** The model of the price alerts of the trade room. */
class AlertsLanteRelViewModel : BaseViewModel() {

    /** Where the assets of the alerts are looked up: the app's asset repository. */
    val assetProvider: AssetRepository = AssetComponent.Default.getAssetRepository()

    /** Where the alerts' popups (such as "the market is open") are shown: the app's popup queue. */
    val popupManager: PopupRepository = PopupRepositoryImpl.instance

    init {
        // Each opening of a market that an alert of the user waits for (user-alert-triggered, MARKET_OPEN) shows
        // "the market is open" for the alert's asset: EarningsConsumer 3 finds the asset, CountriesLiveStreamFactory 4 opens the popup.
        AlertsRepositoryImpl().observeTriggerChanges(AssetAlertType.MARKET_OPEN)
            .flatMapSingle { EarningsConsumer(this, 3).invoke(it) as Single<Asset> }
            .flatMapCompletable { CountriesLiveStreamFactory(this, 4).invoke(it) as Completable }
            .subscribe({}, { RetryPolicy(9).invoke(it) })
            .autoDispose()
    }

    companion object {
        const val TAG = "AlertsLanteRelViewModel"
    }
}
