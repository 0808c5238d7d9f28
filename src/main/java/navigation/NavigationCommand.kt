package navigation

import com.quavenor.core.ui.fragment.IQFragment

/** A move that a screen's model asks of its fragment; the fragment runs it. */
interface NavigationCommand : (IQFragment) -> Unit
