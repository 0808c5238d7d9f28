package com.quavenor.option_pending_orders.settings.ui

import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/** The settings popup of an option pending order, created or edited as [state] says. */
class EllaTorOrderSettingsViewModel(val state: EllaTorOrderSettingsState) : BaseViewModel() {

    /** True while the order is being saved. */
    val loadingProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    companion object {
        const val TAG = "EllaTorOrderSettingsViewModel"
    }
}
