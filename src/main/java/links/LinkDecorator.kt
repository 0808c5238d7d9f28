package links

import android.net.Uri

/** Adds query parameters to a link before it is opened. */
object LinkDecorator {

    /** [url] with each of [params] appended as a query parameter; [url] as it is when there are none. */
    @JvmStatic
    fun decorate(url: String, params: Map<String, String>?): String {
        if (params.isNullOrEmpty()) return url
        val builder = Uri.parse(url).buildUpon()
        for ((key, value) in params) {
            builder.appendQueryParameter(key, value)
        }
        return builder.build().toString()
    }
}
