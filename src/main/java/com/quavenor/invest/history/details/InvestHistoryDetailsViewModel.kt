package com.quavenor.invest.history.details

import base.BaseViewModel

/** View model of an invest history record's details; its errors are logged under [TAG]. */
class InvestHistoryDetailsViewModel : BaseViewModel() {

    /** The navigation commands for the screen, run on its fragment ([InvestHistoryDetailsFragment]). */
    val navigation = androidx.lifecycle.MutableLiveData<(androidx.fragment.app.Fragment) -> Unit>()

    companion object {
        const val TAG = "InvestHistoryDetailsViewModel"
    }
}
