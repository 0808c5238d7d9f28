package com.quavenor.multi_balance.common.di

import app.featureclient.featureDependencies
import com.quavenor.core.microservices.billing.response.deposit.CurrencyData
import com.quavenor.multi_balance.transfer_money.WelmeTiaTransferMoneyViewModel
import v3.AppComponent

/** The multi-balance feature's objects: what its screens are built from. */
interface WelmeTiaComponent {

    /** The model of the transfer of funds to the balance in [currency]. */
    fun transferMoneyViewModel(currency: CurrencyData): WelmeTiaTransferMoneyViewModel

    companion object {
        /** The component that the app registered for the feature; fails fast when it registered none. */
        @JvmStatic
        fun get(appComponent: AppComponent): WelmeTiaComponent =
            appComponent.featureDependencies(WelmeTiaComponent::class.java)
    }
}
