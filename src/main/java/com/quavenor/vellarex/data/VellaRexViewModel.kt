package com.quavenor.vellarex.data

import androidx.lifecycle.MutableLiveData
import app.bindings.LambdaBinding
import app.callbacks2.SwitchMapper
import app.vellarex.VellaRexHandler
import app.videocategories.CategoryItem
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import education.Stream
import io.reactivex.Single
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The video catalog screen: the rows of its categories ([categoryItems]; one placeholder row when
 * there are none or they failed to load) and the category the user opened ([selectedCategory]).
 * The catalog is asked for once, for the instrument kinds the user may trade now.
 */
class VellaRexViewModel : BaseViewModel() {

    /** The catalog's rows: a [categoryitems.CategoryItem] per category with videos, or one placeholder. */
    val categoryItems = MutableLiveData<List<Any>>()

    /** The same rows as [categoryItems], under the name the load-error handler posts to. */
    val categories: MutableLiveData<List<Any>>
        get() = categoryItems

    /** The category row the user opened; null until one is. */
    val selectedCategory = MutableLiveData<CategoryItem?>()

    /** Where the videos of the opened category are asked for. */
    val videosRepository = VideosRepository()

    /** The analytics event of the category section on screen now; the next opened section replaces it. */
    var showSectionEvent: analytics.AnalyticsEvent? = null

    init {
        // The categories and videos requests (SwitchMapper kind 6) joined into each category's
        // videos, shown by VellaRexHandler kind 0; a failure shows the error row (LambdaBinding kind 2).
        @Suppress("UNCHECKED_CAST")
        val load: Single<Any> = InstrumentFeatureHelper.getInstrumentsState().firstOrError()
            .flatMap { types -> SwitchMapper(6).invoke(com.quavenor.vellarex.VideosHelper.Instruments(types)) as Single<Any> }
            .map { (it as Stream.ListHolder).categoryVideos }
        disposeOnClear(load.subscribe({ VellaRexHandler(this, 0).invoke(it) }, { LambdaBinding(this, 2).invoke(it) }))
    }

    /** Keeps the ids of the categories opened, the latest first for new subscribers. */
    class VideosRepository {
        val categoryIds: BehaviorProcessor<Long> = BehaviorProcessor.create()
    }

    companion object {
        const val TAG = "VellaRexViewModel"
    }
}
