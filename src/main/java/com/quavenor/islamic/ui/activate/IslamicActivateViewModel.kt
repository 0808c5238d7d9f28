package com.quavenor.islamic.ui.activate

import com.quavenor.core.CoreServices
import com.quavenor.islamic.data.analytics.IslamicActivatePopupAction
import viewmodel.BaseViewModel

/** The model of [IslamicActivateDialog], the popup that offers the islamic account. */
class IslamicActivateViewModel : BaseViewModel() {

    /** Reports what the user did in the popup. */
    fun onPopupAction(action: IslamicActivatePopupAction) {
        CoreServices.analytics().trackClick("islamic-activate-popup_" + action.name.lowercase())
    }
}
