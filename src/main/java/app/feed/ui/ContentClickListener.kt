package app.feed.ui

import android.view.View
import com.quavenor.feed.feedlist.FeedAdapterItem

/** A tap on the content block of [item]'s row ([holder]'s): tells the row's listener. */
class ContentClickListener(
    @JvmField val holder: BaseFeedViewHolder,
    @JvmField val item: FeedAdapterItem,
) : View.OnClickListener {
    override fun onClick(v: View) = holder.feedListener.onContentClick(item.feedItem)
}
