package com.quavenor.option_pending_orders.common.di

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.popup.PopupRepositoryImpl
import com.quavenor.core.CoreServices
import app.dispatch.AssetRepository
import com.quavenor.option_pending_orders.common.data.FeatureSwitches
import com.quavenor.option_pending_orders.common.data.TradableAssets
import com.quavenor.option_pending_orders.trade_room.EllaTorOrdersLanteRelViewModel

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

/** The component over the app-wide objects. */
private object AppEllaTorOrdersComponent : EllaTorOrdersComponent {
    override fun viewModelFactory(): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            require(modelClass == EllaTorOrdersLanteRelViewModel::class.java) { "Unknown view model $modelClass" }
            return EllaTorOrdersLanteRelViewModel(
                FeatureSwitches(CoreServices.features()),
                TradableAssets(AssetRepository),
                PopupRepositoryImpl.instance,
            ) as T
        }
    }
}
