package com.quavenor.option_pending_orders.settings.ui

import com.quavenor.popups_api.EllaTorOrderSettingsPopup.Companion.EllaTorOrderSettingsState
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/** The settings popup of an option pending order, created or edited as [state] says. */
class EllaTorOrderSettingsViewModel(val state: EllaTorOrderSettingsState) : BaseViewModel() {

    /** True while the order is being saved. */
    val loadingProcessor: BehaviorProcessor<Boolean> = BehaviorProcessor.createDefault(false)

    /** The order's settings: kept by their [Settings.source], shown through [Settings.liveData]. */
    val settings = Settings(app.pendingorders.PendingOrderRepository(state))

    /** The settings that the popup shows ([liveData]) and where they are kept ([source]). */
    class Settings(val source: Any) {
        val liveData = androidx.lifecycle.MutableLiveData<EllaTorOrderSettingsState>(
            (source as app.pendingorders.PendingOrderRepository).currentSettings()
        )
    }

    companion object {
        const val TAG = "EllaTorOrderSettingsViewModel"
    }
}
