package com.quavenor.view.toppanel

import androidx.lifecycle.MutableLiveData

/** Feeds the top panel: what it shows of the positions ([panelData]). */
class TopPanelHelper {
    val panelData = MutableLiveData<TopPanelViewModel.PositionsState>()
}
