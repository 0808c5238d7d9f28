package app.feed.compact

import app.feed.adapter.FeedItemBinder
import app.feed.adapter.FeedViewHolder
import app.feed.ui.FeedItemViewHolder
import com.quavenor.feed.feedlist.FeedAdapterItem

/** Binds the rows of the compact feed: as the card feed does, but without the preview image. */
class CompactFeedItemBinder : FeedItemBinder {
    override fun bind(holder: FeedViewHolder, item: FeedAdapterItem, viewType: Int) {
        holder.bind(item)
        // Drops the image load that bind started and hides the image.
        (holder as? FeedItemViewHolder)?.unbind()
    }
}
