package com.quavenor.portfolio.hor.pending

import androidx.lifecycle.MutableLiveData

/** The pending margin orders of the portfolio panel: [orders] is the list it shows, as last posted. */
class MarginOrdersUseCase {

    val orders = MutableLiveData<List<*>?>()

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "MarginOrdersUseCase"
    }
}
