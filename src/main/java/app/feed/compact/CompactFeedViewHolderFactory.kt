package app.feed.compact

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.adapter.FeedViewHolder
import app.feed.adapter.FeedViewHolderFactory
import app.feed.ui.FeedItemViewHolder
import com.quavenor.feed.FeedHost
import feedbinding.FeedNewsItemBinding

/**
 * Makes the rows of the compact feed: a news row for every content type, whose taps go to
 * [feedHost]; the host must be set before the first row is made.
 */
class CompactFeedViewHolderFactory : FeedViewHolderFactory {
    @JvmField
    var feedHost: FeedHost? = null

    override fun createViewHolder(viewType: Int, parent: ViewGroup): FeedViewHolder =
        FeedItemViewHolder(
            FeedNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            checkNotNull(feedHost) { "feedHost is not set" },
        )
}
