package com.quavenor.asset_info.main

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import app.assetitems.AssetItemInfo
import app.assets.AssetListItem
import io.reactivex.internal.subscribers.LambdaSubscriber
import viewmodel.BaseViewModel

/** The main page of an asset's info screen. */
class InfoAssetMainViewModel : BaseViewModel() {

    /** The page's rows, the asset's own row first. */
    @JvmField
    val items = MutableLiveData<List<Any?>>()

    /** Where the page's data about an asset is loaded from. */
    val repository: AssetInfoRepository get() = AssetInfoRepository

    /** The subscription to the shown asset's stream; null while there is none. */
    var assetSubscriber: LambdaSubscriber<*>? = null

    /** The asset chosen from the list, by id, with how it is shown; unset until one is chosen. */
    val selectedAsset = MutableLiveData<Pair<Int, AssetItemInfo>>()

    /** The item chosen from the asset list, with its index there; unset until one is chosen. */
    val selectedItem = MutableLiveData<Pair<Int, AssetListItem>>()

    /**
     * Puts [item] in the row at [position] of [items], in place of the row there; the rows grow
     * with empty (null) rows up to it when the page has fewer.
     */
    fun setItem(position: Int, item: Any?) {
        Handler(Looper.getMainLooper()).post {
            val rows = (items.value ?: emptyList()).toMutableList()
            while (rows.size <= position) rows.add(null)
            rows[position] = item
            items.value = rows
        }
    }

    companion object {
        /** The tag its log lines go under. */
        const val TAG = "InfoAssetMainViewModel"

        /** Logs a failure to load the page's data; the page keeps what it shows. */
        @JvmField
        val errorHandler: io.reactivex.functions.Consumer<Throwable> =
            io.reactivex.functions.Consumer { android.util.Log.w(TAG, "Could not load the asset's info", it) }

        /** Makes the asset [assetId], shown as [info], the one [viewModel] is about. */
        @JvmStatic
        fun selectAsset(viewModel: InfoAssetMainViewModel, assetId: Int, info: AssetItemInfo) {
            viewModel.selectedAsset.value = assetId to info
        }

        /** Makes [item], at [index] of the asset list, the item [viewModel] shows as chosen. */
        @JvmStatic
        fun selectItem(viewModel: InfoAssetMainViewModel, index: Int, item: AssetListItem) {
            viewModel.selectedItem.value = index to item
        }
    }
}
