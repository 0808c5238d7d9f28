package com.quavenor.feed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import app.feed.callbacks.DispatchingFunction0
import app.feed.callbacks.FeedChromeClient
import app.feed.callbacks.FeedDownloadListener
import com.quavenor.core.ui.fragment.IQFragment

/**
 * A feed item's page ("ARG_URL") in a web view. A video the page shows full screen goes into
 * [Binding.container], over the page, until the page hides it.
 */
class FeedWebFragment : IQFragment() {

    /** The views of the screen: the page, and the container of a full-screen video. */
    class Binding(val root: FrameLayout, val webView: WebView, val container: FrameLayout)

    lateinit var binding: Binding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = FrameLayout(context)
        val webView = WebView(context)
        val videoContainer = FrameLayout(context)
        val fill = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        root.addView(webView, fill)
        root.addView(videoContainer, ViewGroup.LayoutParams(fill))
        binding = Binding(root, webView, videoContainer)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.webView.webChromeClient = FeedChromeClient(this)
        binding.webView.setDownloadListener(FeedDownloadListener(this))
        binding.webView.loadUrl(DispatchingFunction0(this, 0).invoke() as String)
    }

    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }

    companion object {
        const val ARG_URL = "ARG_URL"
    }
}
