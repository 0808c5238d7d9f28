package com.quavenor.splash

import android.view.View
import android.widget.FrameLayout

/** The splash's views: its [root], the cover ([splash]) and the launch [animation] over it. */
class SplashBinding(val root: FrameLayout, val splash: View, val animation: View)
