package com.quavenor.fragment.orderexecuted

import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.trading.response.asset.Asset
import viewmodel.BaseViewModel

/** The model of the screen that tells a pending order was executed: the asset of the order ([assetLiveData]). */
class PendingOrderExecutedViewModel : BaseViewModel() {

    val assetLiveData = MutableLiveData<Asset>()

    companion object {
        const val TAG = "PendingOrderExecutedViewModel"

        /** The companion itself, as a static field for Java callers. */
        @JvmField
        val companion: Companion = this
    }
}
