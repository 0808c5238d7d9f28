package app.lambda

import android.net.Uri
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/** Returns a [RequestCreator] which loads the image at the given path with the app's own scheme.
 *
 * @param path the path appended to the scheme; when null, an empty [Uri] is loaded
 */
fun Picasso.loadAppImage(path: String?): RequestCreator =
    if (path == null) load(Uri.EMPTY) else load("brokerapp://$path")

/** Loads the app's image named [name] (such as "squarelight-visa"). */
fun Picasso.loadIqImage(name: String): RequestCreator = loadAppImage(name)

/** The extensions above as static calls, for the callers that call them so. */
object PicassoExtensions {
    /** [Picasso.loadIqImage] on [picasso]. */
    @JvmStatic
    fun load(picasso: Picasso, name: String): RequestCreator = picasso.loadIqImage(name)
}
