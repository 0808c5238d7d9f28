package transitions

import com.quavenor.core.ui.animation.transitions.FragmentTransitionProvider

/** A fragment's enter and exit animations, as its transition hook returns them. */
typealias TransitionProvider = FragmentTransitionProvider

/** The enter and exit animations of a fragment shown as a popup. */
typealias PopupTransition = FragmentTransitionProvider
