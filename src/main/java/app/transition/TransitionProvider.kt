package app.transition

import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider

/** A fragment's enter and exit animations, as its transition hook returns them. */
typealias TransitionProvider = FragmentTransitionProvider
