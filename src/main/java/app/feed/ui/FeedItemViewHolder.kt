/*
 * Binds one news item into its feed row and starts or cancels loading of its preview image. bind
 * runs the base-class bind first, then fills the content, title, description, time, header, tags
 * and image, and ends with refreshState. The inner ImageListener receives media from
 * FeedMediaLoader, or hides the image view when there is none. unbind detaches that listener from
 * the loader.
 */
package app.feed.ui

import android.text.TextUtils
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import com.quavenor.core.microservices.feed.MediaType
import com.quavenor.core.microservices.feed.response.FeedPriority
import com.quavenor.feed.FeedListener
import com.quavenor.feed.feedlist.FeedAdapterItem
import feedbinding.FeedNewsItemBinding
import feedmedia.FeedMediaLoader
import feedtext.FeedItemTexts

class FeedItemViewHolder(val binding: FeedNewsItemBinding, val listener: FeedListener) :
    BaseFeedViewHolder(binding.header, binding.getRoot(), listener) {

    /**
     * One listener per holder, kept across binds, so every load and release call for this row
     * passes the same object.
     */
    val imageListener: ImageListener = ImageListener()

    override fun bind(item: FeedAdapterItem) {
        // Descriptions show two lines, and breaking-news items get five.
        var maxLines = 2
        super.bind(item)
        val newsFeedItem = item.feedItem
        val context = itemView.context

        /* Content */
        val content = binding.content
        FeedItemTexts.bindLabel(content.label, newsFeedItem)
        content.container.setOnClickListener(ContentClickListener(this, item))
        // textSize is applied as pixels.
        content.body.setTextSize(TypedValue.COMPLEX_UNIT_PX, FeedItemTexts.textSize(context, newsFeedItem, true))
        content.body.setText(FeedItemTexts.text(context, newsFeedItem))

        /* Title */
        binding.title.text = newsFeedItem.title

        /* Description */
        if (newsFeedItem.priority() === FeedPriority.BREAKING_NEWS) {
            maxLines = 5
        }
        binding.description.maxLines = maxLines
        binding.description.text = newsFeedItem.summary()

        /* Time */
        binding.time.text = DateUtils.getRelativeTimeSpanString(newsFeedItem.publishedAt()!! * 1000)

        /* Header */
        val header = binding.header
        showReaction(header.reactionIcon, newsFeedItem.reaction())
        header.reactionCounter.text = newsFeedItem.reactionCount().toString()

        /* Tags */
        binding.tags.bind(item)
        binding.tags.setTopicClickListener(listener)

        /* Images */
        if (TextUtils.isEmpty(null) && TextUtils.isEmpty(newsFeedItem.originalPreviewUrl()) ||
                !newsFeedItem.isContentValid()
        ) {
            // TextUtils.isEmpty(null) is true, so the image is hidden and detached from the loader
            // exactly when the preview URL is empty or isContentValid returns false.
            imageListener.clearImage()
            FeedMediaLoader.release(imageListener)
        } else {
            // The loader reports back through imageListener, with showImage or onEmpty.
            FeedMediaLoader.load(newsFeedItem, imageListener)
        }

        binding.getRoot().setOnClickListener(ItemClickListener(this, newsFeedItem))

        bindReactions(item, header.reactionButton, header.reactionIcon)

        refreshState()
    }

    /**
     * Detaches from the loader first, then empties and hides the image view: the same two steps
     * bind uses, in reverse order.
     */
    override fun unbind() {
        FeedMediaLoader.release(imageListener)
        imageListener.clearImage()
    }

    inner class ImageListener : FeedMediaLoader.Listener {

        override fun showImage(media: FeedMediaLoader.Media, type: MediaType) {
            // The cast expects ImageMedia, so any other Media subtype throws ClassCastException
            // here.
            binding.image.setImageBitmap((media as FeedMediaLoader.ImageMedia).bitmap)
            binding.image.visibility = View.VISIBLE
        }

        override fun onEmpty() {
            clearImage()
        }

        /**
         * GONE removes the image from layout, so the row collapses instead of keeping an empty
         * box.
         */
        fun clearImage() {
            binding.image.setImageBitmap(null)
            binding.image.visibility = View.GONE
        }
    }
}
