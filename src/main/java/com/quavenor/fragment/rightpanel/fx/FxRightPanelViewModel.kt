package com.quavenor.fragment.rightpanel.fx

import viewmodel.BaseViewModel

/** The model of the right panel of an fx instrument; its log lines carry [TAG]. */
class FxRightPanelViewModel : BaseViewModel() {
    companion object {
        const val TAG = "FxRightPanelViewModel"
    }
}
