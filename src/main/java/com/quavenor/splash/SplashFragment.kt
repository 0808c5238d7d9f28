package com.quavenor.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.quavenor.core.ui.fragment.IQFragment

/** The launch splash shown over the trade room until it is ready; [close] removes it. */
class SplashFragment : IQFragment() {

    /** The splash's views; set when its view is made. */
    lateinit var binding: SplashBinding
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val splash = View(context)
        val animation = View(context)
        root.addView(splash, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        root.addView(animation, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT))
        binding = SplashBinding(root, splash, animation)
        return root
    }

    /** Hides the splash without removing it. */
    fun hide() {
        view?.visibility = View.GONE
    }
}
