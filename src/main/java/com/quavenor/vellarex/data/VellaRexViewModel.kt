package com.quavenor.vellarex.data

import androidx.lifecycle.MutableLiveData
import app.videocategories.CategoryItem
import io.reactivex.processors.BehaviorProcessor
import viewmodel.BaseViewModel

/**
 * The video catalog screen: the rows of its categories ([categoryItems]; one placeholder row when
 * there are none or they failed to load) and the category the user opened ([selectedCategory]).
 */
class VellaRexViewModel : BaseViewModel() {

    /** The catalog's rows: a [app.videos.VideoCategoryItem] per category, or one placeholder. */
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

    /** Keeps the ids of the categories opened, the latest first for new subscribers. */
    class VideosRepository {
        val categoryIds: BehaviorProcessor<Long> = BehaviorProcessor.create()
    }

    companion object {
        const val TAG = "VellaRexViewModel"
    }
}
