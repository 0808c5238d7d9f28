package com.quavenor.fragment.tradingtoday

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.di.Clock
import app.dispatch.AssetRepository
import app.milalor.PopularAssetItem
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import viewmodel.BaseViewModel

/**
 * The model of the "trading today" list: the trending asset rows of each [PopularType].
 * [popularItems] gathers rows from several sources (a source is dropped once it has given its
 * row); [popularAssets] takes the computed rows, newest in front.
 */
class MilaLorModel(
    /** The server's clock, which decides which assets are open now. */
    val serverClock: Clock,
    /** The instrument kinds the user may trade now. */
    val instrumentsProvider: InstrumentFeatureHelper.Companion,
    val assetRepository: AssetRepository,
    val markups: SpreadMarkupSource,
) : BaseViewModel() {

    val popularItems = MediatorLiveData<List<PopularAssetItem>>()

    val popularAssets = MutableLiveData<List<PopularAssetItem>>()

    companion object
}
