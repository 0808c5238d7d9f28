package feedtext

import android.content.Context
import android.util.TypedValue
import android.widget.TextView
import com.quavenor.core.microservices.feed.response.FeedItem
import com.quavenor.core.microservices.feed.response.FeedPriority

/** The texts of a feed row's content block: its label, its text and the text's size. */
object FeedItemTexts {

    /** Shows on [label] what kind of item [item] is ("Video", "Article", "Tweet"); hidden for another kind. */
    @JvmStatic
    fun bindLabel(label: TextView, item: FeedItem) {
        val text = when (item.getContentType()) {
            "video" -> "Video"
            "article" -> "Article"
            "tweet" -> "Tweet"
            else -> null
        }
        label.text = text
        label.visibility = if (text == null) android.view.View.GONE else android.view.View.VISIBLE
    }

    /**
     * The size of [item]'s text, in pixels: 16sp, 20sp for breaking news when [emphasizeBreaking].
     */
    @JvmStatic
    fun textSize(context: Context, item: FeedItem, emphasizeBreaking: Boolean): Float {
        val sp = if (emphasizeBreaking && item.priority() == FeedPriority.BREAKING_NEWS) 20f else 16f
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.resources.displayMetrics)
    }

    /** The text of [item]'s content block: its summary, else its title. */
    @JvmStatic
    fun text(context: Context, item: FeedItem): CharSequence = item.summary() ?: item.title.orEmpty()
}
