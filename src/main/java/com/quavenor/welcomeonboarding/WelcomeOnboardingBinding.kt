package com.quavenor.welcomeonboarding

import android.content.Context
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout

/**
 * Views of [WelcomeOnboardingActivity]: [host] holds the screens; [background] and [container]
 * (the logo) lie over it at start until the onboarding fades them out.
 */
class WelcomeOnboardingBinding(
    @JvmField val root: FrameLayout,
    @JvmField val host: FrameLayout,
    @JvmField val background: View,
    @JvmField val container: FrameLayout,
) {
    companion object {
        fun create(context: Context): WelcomeOnboardingBinding {
            val root = FrameLayout(context)
            val host = FrameLayout(context).apply { id = android.R.id.primary }
            val background = View(context)
            val container = FrameLayout(context)
            root.addView(host, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            root.addView(background, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            root.addView(container, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
            return WelcomeOnboardingBinding(root, host, background, container)
        }
    }
}
