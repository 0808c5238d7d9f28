package feedmedia

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.quavenor.core.microservices.feed.MediaType
import com.quavenor.core.microservices.feed.response.FeedItem
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import java.util.WeakHashMap

/**
 * Loads the media of feed items (their preview image) for the rows that show them. One load per
 * listener: a new [load] or a [release] drops the one under way, so a recycled row never gets the
 * image of the item it showed before.
 */
object FeedMediaLoader {

    /** Told when the media of the item it asked for is there, or that there is none. */
    interface Listener {
        fun showImage(media: Media, type: MediaType)

        fun onEmpty()
    }

    /** Loaded media. */
    abstract class Media

    /** A loaded image. */
    class ImageMedia(@JvmField val bitmap: Bitmap) : Media()

    private val loads = WeakHashMap<Listener, Target>()

    /** Loads [item]'s preview image for [listener]; an item without one is empty at once. */
    @JvmStatic
    fun load(item: FeedItem, listener: Listener) {
        release(listener)
        val url = item.originalPreviewUrl()
        if (url.isNullOrEmpty()) {
            listener.onEmpty()
            return
        }
        val target = object : Target {
            override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
                loads.remove(listener)
                listener.showImage(ImageMedia(bitmap), MediaType.IMAGE)
            }

            override fun onBitmapFailed(e: Exception, errorDrawable: Drawable?) {
                loads.remove(listener)
                listener.onEmpty()
            }

            override fun onPrepareLoad(placeHolderDrawable: Drawable?) = Unit
        }
        // Picasso holds targets weakly: the map keeps this one until it is told or released.
        loads[listener] = target
        Picasso.get().load(url).into(target)
    }

    /** Drops the load under way for [listener], if any; it is not told of it any more. */
    @JvmStatic
    fun release(listener: Listener) {
        loads.remove(listener)?.let { Picasso.get().cancelRequest(it) }
    }
}
