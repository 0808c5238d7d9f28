package com.quavenor.option_pending_orders.settings.ui

import amountfield.AmountFieldModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.kyc.document.upload.poi.DocumentArgumentGetter
import com.quavenor.option_pending_orders.common.di.EllaTorOrdersComponent
import com.quavenor.option_pending_orders.settings.ui.layouts.EllaTorOrderSettingsLayout
import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState
import ellator.di.EllaTorOrderSettingsProvider
import ellator.di.EllaTorOrderSettingsViewModelProviderFactory
import placeorder.placeOrderModels

/**
 * The settings of the user's pending option orders; it is opened with their state so far under
 * [ARG_STATE].
 */
class EllaTorOrderSettingsFragment : IQFragment() {

    /**
     * The popup's model, made by the settings' model factory of the pending orders component's
     * provider for the state the popup was opened with (read by [DocumentArgumentGetter] kind 1).
     */
    val viewModel: EllaTorOrderSettingsViewModel by lazy {
        val provider = EllaTorOrdersComponent.get(requireContext()).viewModelFactory() as EllaTorOrderSettingsProvider
        val state = DocumentArgumentGetter(this, 1).invoke() as EllaTorOrderSettingsState
        ViewModelProvider(this, EllaTorOrderSettingsViewModelProviderFactory(provider, state))[EllaTorOrderSettingsViewModel::class.java]
    }

    /** The order's amount and instrument fields, made with the view with the order's actions ([placeOrderModels]). */
    var fields: List<AmountFieldModel> = emptyList()
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        fields = placeOrderModels(this).run { listOf(amountInput, instrumentAmount) }
        return ComposeView(inflater.context).apply { setContent { EllaTorOrderSettingsLayout(viewModel, fields) } }
    }

    companion object {
        const val ARG_STATE = "ARG_STATE"

        /** The companion itself, as Java callers read it. */
        @JvmField
        val INSTANCE: Companion = this

        /** [ARG_STATE], as Java callers read it. */
        @JvmField
        val argKey: String = ARG_STATE
    }
}
