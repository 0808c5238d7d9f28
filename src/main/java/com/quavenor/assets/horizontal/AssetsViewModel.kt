package com.quavenor.assets.horizontal

import android.util.Log
import androidx.lifecycle.MutableLiveData
import callbacks.AssetListItem
import com.quavenor.asset.model.AssetCategoryType
import com.quavenor.asset.model.AssetSorting
import com.quavenor.asset.model.sort.AssetSortType
import com.quavenor.asset.repository.FavoriteAssetDataSource
import com.quavenor.asset.repository.FavoriteAssetLocalDataSource
import com.quavenor.assets.horizontal.model.assetcategory.AssetCategory
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.core.microservices.useralerts.UserAlertsRepository
import com.quavenor.core.microservices.useralerts.response.AssetAlert
import viewmodel.BaseViewModel

/**
 * The state of the asset list: the category shown, its rows ([assets]) and how they are sorted
 * ([sorting]), the asset picked in it, and the messages the screen shows.
 */
class AssetsViewModel : BaseViewModel() {

    /** Messages the screen shows as a snack bar: resource messages, or the text of an error. */
    val messages = MutableLiveData<Any>()

    /** Messages shown as a toast. */
    val toastMessage = MutableLiveData<Any>()

    /** The rows of the list, as the streams of the shown category give them. */
    val assets = MutableLiveData<List<*>?>()

    val selectedCategory = MutableLiveData<AssetCategory>()

    val sorting = MutableLiveData(AssetSorting.from(AssetCategoryType.OPTIONS))

    /** The asset picked for trading, and the one whose details are asked for. */
    val selectedAsset = MutableLiveData<Asset>()
    val infoAsset = MutableLiveData<Asset>()

    /** The user's favorite assets, and alerts on the opening of a closed market. */
    val favoriteRepository: FavoriteAssetDataSource = FavoriteAssetLocalDataSource()
    val userAlertsRepository = UserAlertsRepository()

    /** Told when the list's rows change, after they are posted. */
    var delegate: Delegate = Delegate.NONE

    /** Sorts by [type] (a click, on the main thread); a second click on the sorted column turns the direction round. */
    fun onSortClick(type: AssetSortType) {
        val current = sorting.value ?: AssetSorting.from(selectedCategory.value?.type ?: AssetCategoryType.OPTIONS)
        sorting.value = current.toggle(type)
    }

    fun sortBy(type: AssetSortType) = onSortClick(type)

    fun selectSortType(type: AssetSortType) = onSortClick(type)

    /** Shows [category]'s list, sorted as that category is by default. */
    fun selectCategory(category: AssetCategory) {
        selectedCategory.value = category
        sorting.value = AssetSorting.from(category.type)
    }

    fun onTradeClick(item: AssetListItem) {
        selectedAsset.value = item.asset
    }

    fun onInfoClick(item: AssetListItem) {
        infoAsset.value = item.asset
    }

    /** The rows show the new alert when the alerts stream gives it; here it is only logged. */
    fun onAlertCreated(alert: AssetAlert) {
        Log.d(TAG, "Market open alert created: ${alert.id}")
    }

    fun onAlertError(error: Throwable) {
        Log.w(TAG, "Error when creating market open alert", error)
        messages.postValue(error.message ?: error.toString())
    }

    fun onAlertCanceled() {
        Log.d(TAG, "Market open alert canceled")
    }

    fun onAlertCancelFailed(alertId: Long, error: Throwable) {
        Log.w(TAG, "Error when canceling alert $alertId", error)
        messages.postValue(error.message ?: error.toString())
    }

    /** What the screen does when the rows change. */
    fun interface Delegate {
        fun onListUpdated()

        companion object {
            @JvmField
            val NONE = Delegate { }
        }
    }

    companion object {
        const val TAG = "AssetsViewModel"
    }
}
