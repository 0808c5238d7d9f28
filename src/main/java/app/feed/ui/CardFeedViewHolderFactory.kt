package app.feed.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import app.feed.adapter.FeedViewHolder
import app.feed.adapter.FeedViewHolderFactory
import com.quavenor.feed.FeedHost
import feedbinding.FeedNewsItemBinding

/**
 * Makes the rows of the card feed: a news row ([FeedItemViewHolder]) for every content type, whose
 * taps go to [feedHost].
 */
class CardFeedViewHolderFactory(@JvmField val feedHost: FeedHost) : FeedViewHolderFactory {
    override fun createViewHolder(viewType: Int, parent: ViewGroup): FeedViewHolder =
        FeedItemViewHolder(FeedNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), feedHost)
}
