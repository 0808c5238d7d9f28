package app.invest.history.asset

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quavenor.invest.history.data.InvestHistoryAssetFilter

/**
 * The asset filter of the invest history: the filter chosen when the screen opened, null when no
 * asset is chosen.
 */
class AssetFilterViewModel(assetFilter: InvestHistoryAssetFilter?) : ViewModel() {
    val selectedFilter = MutableLiveData<InvestHistoryAssetFilter?>(assetFilter)
}
