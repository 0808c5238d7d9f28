package app.feed.ui

import android.view.View
import com.quavenor.core.microservices.feed.response.FeedItem

/** A tap on the row of [item] ([holder]'s): tells the row's listener. */
class ItemClickListener(
    @JvmField val holder: BaseFeedViewHolder,
    @JvmField val item: FeedItem,
) : View.OnClickListener {
    override fun onClick(v: View) = holder.feedListener.onItemClick(item)
}
