package com.quavenor.vellarex

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.callbacks2.SwitchMapper
import app.functions3.MultiActionFunction
import app.instruments.AvailableInstruments
import app.keyboard.ActionFunction2
import app.trading.option.ActionDispatcher
import app.vellarex.VideoUpdateMerger
import com.quavenor.core.data.model.InstrumentType
import com.quavenor.core.features.instrument.InstrumentFeatureHelper
import com.quavenor.core.microservices.vellarex.response.Tag
import com.quavenor.core.microservices.vellarex.response.Video
import education.Stream
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.processors.PublishProcessor

/**
 * Keeps the video list of one catalog category ([categoryId]): the rows and tag chips it shows,
 * and the search queries typed into it.
 */
class VideosHelper(val categoryId: Long) : ViewModel() {

    /** Trimmed, lower-cased search texts, as typed. */
    val searchQueries: PublishProcessor<String> = PublishProcessor.create()

    /** The rows of the video list: videos, or one placeholder row when there are none. */
    val videoItems = MutableLiveData<List<Any>>()

    /** The tag chips above the list, the selected one marked. */
    val tagItems = MutableLiveData<List<Any>>()

    /** The tags tapped, to filter the list by (a second tap on the selected one clears it). */
    val tagChoices: PublishProcessor<Tag> = PublishProcessor.create()

    /** Whether the search field is open, in place of the title. */
    val searchMode = MutableLiveData(false)

    /**
     * The category's videos and tags, from the catalog's categories and videos requests (SwitchMapper
     * kind 6), folded with each search text and tag chosen (ActionDispatcher kind 1) by
     * VideoUpdateMerger; the rows shown are what the search and tag leave (ActionFunction2 kind 3).
     * A failure is logged and reported (MultiActionFunction kind 2).
     */
    private val updates: Disposable

    init {
        @Suppress("UNCHECKED_CAST")
        val catalog: Single<Any> = InstrumentFeatureHelper.getInstrumentsState().firstOrError()
            .flatMap { types -> SwitchMapper(6).invoke(Instruments(types)) as Single<Any> }
        val loaded = catalog.map { holder ->
            val section = (holder as Stream.ListHolder).categoryVideos.first { it.category.id == categoryId }
            @Suppress("UNCHECKED_CAST")
            Update(section.videos, emptyList(), section.tags as List<Tag>, mapOf(categoryId to section.videos))
        }.toFlowable()
        val merger = VideoUpdateMerger()
        updates = Flowable.merge(loaded, searchQueries.map { Update(query = it) }, tagChoices.map { ActionDispatcher(1).invoke(it) as Update })
            .scan { old: Update, new: Update -> merger.merge(old, new) }
            .map { it.copy(videos = it.results ?: it.videos) }
            .subscribe({ ActionFunction2(this, 3).invoke(it) }, { MultiActionFunction(this, 2).invoke(it) })
    }

    override fun onCleared() {
        updates.dispose()
    }

    /** The instrument kinds that the catalog is asked for. */
    internal class Instruments(override val types: List<InstrumentType>) : AvailableInstruments

    /**
     * One state of the list. [groupedVideos] holds the whole catalog by category id once loaded;
     * [results] is what the current [query] and [tag] leave of it.
     */
    data class Update(
        val videos: List<Video> = emptyList(),
        val categories: List<Any?> = emptyList(),
        val tags: List<Tag> = emptyList(),
        val groupedVideos: Map<Long, List<Video>>? = null,
        val results: List<Video>? = null,
        val query: String? = null,
        val tag: Tag? = null,
        val deviceId: String? = null,
        val videoUri: String? = null,
    ) {
        /** The tag chosen to filter by, if any. */
        val selectedTag: Tag? get() = tag

        companion object {
            /**
             * The catalog's videos, each once, whose title holds [text] (ignoring case) and which
             * carry [tag] when one is given. An empty [text] matches every title.
             */
            fun search(groupedVideos: Map<Long, List<Video>>, text: String, tag: Tag?): List<Video> =
                groupedVideos.values.flatten()
                    .distinctBy { it.id }
                    .filter { text.isEmpty() || it.title.contains(text, ignoreCase = true) }
                    .filter { tag == null || tag in it.tags() }
        }
    }

    companion object {
        const val TAG = "VideosHelper"
    }
}
