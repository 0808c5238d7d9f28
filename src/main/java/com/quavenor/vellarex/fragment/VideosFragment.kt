package com.quavenor.vellarex.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.layout.videos.VideosSearchBinding
import app.navigation.kyc.BindingUpdateAction
import app.vellarex.SearchQueryDebouncer
import app.vellarex.VideoItem
import app.vellarex.VideoTagItem
import com.quavenor.core.ui.fragment.IQFragment
import com.quavenor.core.ui.navigation.NavigatorEntry
import com.quavenor.vellarex.VideosHelper
import functional.CapturingLambda
import injection.ComponentProvider
import video.player.VideoPlayerRouter
import video.player.VideoPlayerRouterImpl

/**
 * The videos of one catalog category ([ARG_CATEGORY_ID]), with a search over them that its header
 * opens and closes; a tapped video opens in the player ([VideoPlayerRouter]).
 */
class VideosFragment : IQFragment() {

    /** The list's model, made for this screen's category. */
    val viewModel: VideosHelper by lazy {
        val categoryId = requireArguments().getLong(ARG_CATEGORY_ID)
        ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = VideosHelper(categoryId) as T
        }).get(VideosHelper::class.java)
    }

    /** The video rows: each shows its title; a tap plays the video. */
    val adapter = VideoRows()

    /** The tag chips: each shows its tag's name; a tap filters the list by it, a second tap clears it. */
    val tags = TagChips()

    /** The header: the title, or the search field while the search is open. */
    lateinit var search: VideosSearchBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = LinearLayout(requireContext()).apply { orientation = LinearLayout.VERTICAL }
        search = VideosSearchBinding.inflate(inflater, root, true)
        search.btnSearch.setOnClickListener { viewModel.searchMode.value = true }
        search.btnCloseSearch.setOnClickListener { viewModel.searchMode.value = false }
        // Each text typed is sent to the list once the typing pauses.
        val debouncer = SearchQueryDebouncer(CapturingLambda(viewModel))
        search.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                debouncer.query = s
                debouncer.debounce(SEARCH_DELAY_MS)
            }
        })
        root.addView(RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            it.adapter = tags
        })
        root.addView(RecyclerView(requireContext()).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        })
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val searchModes = BindingUpdateAction(search, this, 1)
        viewModel.searchMode.observe(viewLifecycleOwner) { open: Boolean -> searchModes.invoke(open) }
        viewModel.videoItems.observe(viewLifecycleOwner) { items: List<Any> -> adapter.items = items.filterIsInstance<VideoItem>() }
        viewModel.tagItems.observe(viewLifecycleOwner) { items: List<Any> -> tags.items = items.filterIsInstance<VideoTagItem>() }
    }

    /** Opens [video] in the player, over this screen, when it has an address. */
    fun play(video: VideoItem) {
        val url = video.video.link.value ?: return
        val router: VideoPlayerRouter = VideoPlayerRouterImpl(ComponentProvider.from(requireContext()).coreComponent().getAppConfig())
        router.createVideoPlayerAction(url).invoke(this)
    }

    /** The list's rows. */
    inner class VideoRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<VideoItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item.video.title
            holder.itemView.setOnClickListener { play(item) }
        }
    }

    /** The tag chips' rows. */
    inner class TagChips : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var items: List<VideoTagItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]
            (holder.itemView as TextView).text = item.tag.name
            holder.itemView.isSelected = item.isSelected
            holder.itemView.setOnClickListener { viewModel.tagChoices.onNext(item.tag) }
        }
    }

    companion object {
        const val TAG = "VideosFragment"
        const val ARG_CATEGORY_ID = "ARG_CATEGORY_ID"
        private const val SEARCH_DELAY_MS = 300L

        /** The screen of the category [categoryId]. */
        @JvmStatic
        fun navEntry(categoryId: Long): NavigatorEntry =
            NavigatorEntry.from(VideosFragment::class.java, Bundle().apply { putLong(ARG_CATEGORY_ID, categoryId) }, TAG)
    }
}
