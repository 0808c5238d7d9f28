package app.feed.ui

import app.feed.adapter.FeedItemBinder
import app.feed.adapter.FeedViewHolder
import com.quavenor.feed.feedlist.FeedAdapterItem

/** Binds the rows of the card feed: each row shows its whole item, preview image included. */
class CardFeedItemBinder : FeedItemBinder {
    override fun bind(holder: FeedViewHolder, item: FeedAdapterItem, viewType: Int) = holder.bind(item)
}
