package com.quavenor.view.multiasset

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavenor.core.microservices.configuration.response.Currency
import com.quavenor.core.microservices.trading.response.asset.Asset
import com.quavenor.hor.managers.tab.TabHelper
import com.quavenor.instruments.InstrumentRepository
import com.quavenor.portfolio.position.Position
import viewmodel.BaseViewModel

/**
 * The model of the trade room's asset tabs: for each open tab its asset, the time its nearest
 * deal runs and the open positions on it. The tabs come from [tabHelper], their instruments from
 * [instruments].
 */
class MultiAssetViewModel(
    val instruments: InstrumentRepository,
    val tabHelper: TabHelper = TabHelper.getInstance(),
) : BaseViewModel() {

    /** Ticks when the asset of a tab has changed. */
    val assetChanges = MutableLiveData<Unit>()

    /** Whether the panel of several assets is on; null until known. */
    val enabled = MutableLiveData<Boolean?>()

    /** The tabs' assets, by asset id. */
    val assetsData: LiveData<*> = MutableLiveData<Any?>()

    /** The tabs as shown: the account currency, the positions on the tabs' assets and each tab. */
    data class State(val currency: Currency, val positions: List<Position>, val items: List<AssetItem>)

    /** One tab: its asset, the start and end of its nearest deal (0 when none) and its positions. */
    data class AssetItem(
        val tabId: Int,
        val asset: Asset,
        val startTime: Long,
        val endTime: Long,
        val positions: List<Position>,
    )

    /** The tabs picked for the panel, by tab id. */
    data class Selection(val tabIds: Set<Int>)

    /** The worked-out tab items ([AssetItem]) in [maths] of the tabs in [selection], in their order. */
    fun applyMaths(selection: Selection, maths: List<*>): List<AssetItem> =
        maths.filterIsInstance<AssetItem>().filter { it.tabId in selection.tabIds }

    companion object {
        const val TAG = "MultiAssetViewModel"
    }
}
