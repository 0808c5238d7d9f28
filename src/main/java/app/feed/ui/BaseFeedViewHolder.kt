package app.feed.ui

import android.view.View
import android.widget.ImageView
import app.feed.adapter.FeedViewHolder
import com.quavenor.feed.FeedListener
import com.quavenor.feed.feedlist.FeedAdapterItem
import feedbinding.FeedNewsItemHeaderBinding

/**
 * The common part of the feed rows: the header with the reaction button, the item last bound
 * ([item]) and the row's look for it ([refreshState]: a blocked author's row is dimmed).
 */
abstract class BaseFeedViewHolder(
    @JvmField val header: FeedNewsItemHeaderBinding,
    root: View,
    @JvmField val feedListener: FeedListener,
) : FeedViewHolder(root) {

    /** The item last bound; null before the first [bind]. */
    var item: FeedAdapterItem? = null
        private set

    override fun bind(item: FeedAdapterItem) {
        this.item = item
    }

    /** Lets go of what the row holds for its item (loads under way); rows that hold nothing leave it. */
    open fun unbind() = Unit

    override fun onViewRecycled() = unbind()

    /** Shows the user's [reaction] on [icon]: marked while there is one. */
    fun showReaction(icon: ImageView, reaction: String?) {
        icon.isSelected = reaction != null
    }

    /** Sets the reaction [button] of [item]'s row, with its [icon], to tell the listener of a tap. */
    fun bindReactions(item: FeedAdapterItem, button: View, icon: ImageView) {
        showReaction(icon, item.feedItem.reaction())
        button.setOnClickListener { feedListener.onReactionClick(item.feedItem) }
    }

    /** Shows the row as its item stands: dimmed when the item's author is blocked. */
    fun refreshState() {
        itemView.alpha = if (item?.isBlocked == true) 0.5f else 1f
    }
}
