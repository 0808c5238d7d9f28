package com.quavenor.option_pending_orders.common.di

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import app.popup.PopupRepositoryImpl
import com.quavenor.core.CoreServices
import app.dispatch.AssetRepository
import com.quavenor.option_pending_orders.common.data.FeatureSwitches
import com.quavenor.option_pending_orders.common.data.TradableAssets
import com.quavenor.option_pending_orders.trade_room.EllaTorOrdersLanteRelViewModel
import com.quavenor.option_pending_orders.trade_room.LanteRelViewModelProvider
import com.quavenor.option_pending_orders.settings.ui.EllaTorOrderSettingsViewModel
import com.quavenor.option_pending_orders.settings.ui.min_profit.MinProfitViewModelProvider
import ellator.di.EllaTorOrderSettingsProvider
import ellator.di.EllaTorOrderSettingsViewModelFactory
import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState

/** The pending option orders' component: the factory of their trade room view model. */
interface EllaTorOrdersComponent {

    /** Makes [EllaTorOrdersLanteRelViewModel], from the app's features, assets and popups. */
    fun viewModelFactory(): ViewModelProvider.Factory

    companion object {
        /** The component of the app that [context] belongs to. */
        @JvmStatic
        fun get(context: Context): EllaTorOrdersComponent = AppEllaTorOrdersComponent
    }
}

/**
 * The component over the app-wide objects: its view models come from the first-commit
 * [EllaTorOrderSettingsProvider], which registers the trade room's and the minimum profit's
 * providers by view model class, and hands out the settings' model factory.
 */
private object AppEllaTorOrdersComponent : EllaTorOrdersComponent {
    override fun viewModelFactory(): ViewModelProvider.Factory = EllaTorOrderSettingsProvider(
        LanteRelViewModelProvider(FeatureSwitches(CoreServices.features()), TradableAssets(AssetRepository), PopupRepositoryImpl.instance),
        MinProfitViewModelProvider(),
        object : EllaTorOrderSettingsViewModelFactory {
            override fun create(orderSettingsState: EllaTorOrderSettingsState) = EllaTorOrderSettingsViewModel(orderSettingsState)
        },
    )
}
