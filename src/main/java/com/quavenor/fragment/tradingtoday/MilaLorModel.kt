package com.quavenor.fragment.tradingtoday

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.di.Clock
import app.dispatch.AssetRepository
import app.callbacks7.MappingFunction
import app.functions3.ActionHandler
import app.milalor.PopularAssetItem
import app.trading.popular.TrendingAssetsCallable
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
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

    init {
        // The rows of the server's top assets are computed once, off the main thread
        // (TrendingAssetsCallable mode 1), and put in front of popularAssets (ActionHandler kind 2).
        Single.fromCallable(TrendingAssetsCallable(this, 1)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ ActionHandler(this, 2).invoke(it) }, { MappingFunction(1).invoke(it) }).autoDispose()
    }

    companion object
}
