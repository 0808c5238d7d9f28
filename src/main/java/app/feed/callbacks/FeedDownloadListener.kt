/*
 * Hands every WebView download started in the feed fragment to LinkOpener with only its URL. User
 * agent, content disposition, MIME type and length are ignored.
 */
package app.feed.callbacks

import android.content.Context
import android.webkit.DownloadListener
import com.quavenor.feed.FeedWebFragment
import app.lambda.FragmentUtils
import links.LinkOpener

class FeedDownloadListener(val fragment: FeedWebFragment) : DownloadListener {
    override fun onDownloadStart(url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long) {
        val context: Context = FragmentUtils.requireContext(fragment)
        // A null url throws NullPointerException here.
        LinkOpener.open(context, url!!, null, 12)
    }
}
