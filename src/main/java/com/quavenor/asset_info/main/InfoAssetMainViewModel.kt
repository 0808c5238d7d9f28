package com.quavenor.asset_info.main

import androidx.lifecycle.MutableLiveData
import app.assetitems.AssetItemInfo
import io.reactivex.internal.subscribers.LambdaSubscriber
import viewmodel.BaseViewModel

/** The main page of an asset's info screen. */
class InfoAssetMainViewModel : BaseViewModel() {

    /** The page's rows, the asset's own row first. */
    @JvmField
    val items = MutableLiveData<List<Any?>>()

    /** The subscription to the shown asset's stream; null while there is none. */
    var assetSubscriber: LambdaSubscriber<*>? = null

    /** The asset chosen from the list, by id, with how it is shown; unset until one is chosen. */
    val selectedAsset = MutableLiveData<Pair<Int, AssetItemInfo>>()

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "InfoAssetMainViewModel"

        /** Makes the asset [assetId], shown as [info], the one [viewModel] is about. */
        @JvmStatic
        fun selectAsset(viewModel: InfoAssetMainViewModel, assetId: Int, info: AssetItemInfo) {
            viewModel.selectedAsset.value = assetId to info
        }
    }
}
