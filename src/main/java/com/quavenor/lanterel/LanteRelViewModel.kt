package com.quavenor.lanterel

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.quavenor.core.data.model.InstrumentType
import viewmodel.BaseViewModel

/**
 * The trade room's activity-wide view model: one instance per activity ([get]), shared by the trade
 * fragment, its panels and the deeplink handler.
 */
open class LanteRelViewModel : BaseViewModel() {

    /** The last asset load asked for: asset id, instrument type and whether it came from a user. */
    data class AssetRequest(val assetId: Int, val instrumentType: InstrumentType?, val byUser: Boolean)

    /** The asset the trade room is asked to open; observed by the chart and the panels. */
    val assetRequests = MutableLiveData<AssetRequest>()

    /** Asks the trade room to open [assetId] of [instrumentType]. */
    fun loadAssets(assetId: Int, instrumentType: InstrumentType?, byUser: Boolean) {
        assetRequests.postValue(AssetRequest(assetId, instrumentType, byUser))
    }

    companion object {
        const val TAG = "LanteRelViewModel"

        /** The activity's instance, made on first use. */
        @JvmStatic
        fun get(activity: FragmentActivity): LanteRelViewModel =
            ViewModelProvider(activity).get(LanteRelViewModel::class.java)
    }
}
