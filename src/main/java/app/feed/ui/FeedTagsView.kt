package app.feed.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.quavenor.feed.FeedListener
import com.quavenor.feed.feedlist.FeedAdapterItem

/**
 * The topic row of a feed item: the asset the item is about (its button's text), when it has one;
 * a tap on it tells the listener set with [setTopicClickListener].
 */
class FeedTagsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    private var listener: FeedListener? = null

    fun setTopicClickListener(listener: FeedListener?) {
        this.listener = listener
    }

    /** Shows the topics of [item]: none when its item has no button. */
    fun bind(item: FeedAdapterItem) {
        removeAllViews()
        val button = item.feedItem.button ?: return
        addView(TextView(context).apply {
            text = button.text ?: item.assetDisplayData?.asset?.name.orEmpty()
            setOnClickListener { listener?.onTopicClick(button) }
        })
    }
}
