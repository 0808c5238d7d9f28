/*
 * Shows a web page's custom view, such as full-screen video, by adding it to the feed fragment's
 * container and removes it again on hide. customView and customViewCallback are set together on
 * show and cleared together on hide, so at most one custom view is attached at a time.
 */
package app.feed.callbacks

import android.view.View
import android.webkit.WebChromeClient
import com.quavenor.feed.FeedWebFragment

class FeedChromeClient(val fragment: FeedWebFragment) : WebChromeClient() {
    var customView: View? = null
    var customViewCallback: WebChromeClient.CustomViewCallback? = null

    override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
        // A second show request while one is displayed is refused at once by telling its callback
        // the view is hidden.
        if (customView != null) {
            callback.onCustomViewHidden()
            return
        }
        customView = view
        val customViewContainer = fragment.binding.container
        customViewContainer.addView(view)
        customViewCallback = callback
    }

    override fun onHideCustomView() {
        val v = customView ?: return

        val customViewContainer = fragment.binding.container
        customViewContainer.removeView(v)
        // The view is hidden and its callback notified before both references are cleared, which
        // lets the next show request succeed.
        customView!!.visibility = View.GONE
        customViewCallback!!.onCustomViewHidden()
        customViewCallback = null
        customView = null
    }
}
