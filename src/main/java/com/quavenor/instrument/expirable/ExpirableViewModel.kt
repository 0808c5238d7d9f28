package com.quavenor.instrument.expirable

import androidx.lifecycle.MutableLiveData
import app.expiration.HelpUserCoreData
import com.quavenor.core.data.model.InstrumentType
import viewmodel.BaseViewModel

/**
 * The trade room's panel of an option that expires, on the asset [assetId] of [instrumentType]:
 * the help data last received, and which of the two help icons it shows.
 */
class ExpirableViewModel(val assetId: Int, val instrumentType: InstrumentType) : BaseViewModel() {
    val helpDataLD = MutableLiveData<HelpUserCoreData>()
    val showIconCallToEnter = MutableLiveData(false)
    val showIconTotalLiquidity = MutableLiveData(false)

    companion object {
        const val TAG = "ExpirableViewModel"
    }
}
