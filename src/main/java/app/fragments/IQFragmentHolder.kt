package app.fragments

import com.quavenor.core.ui.fragment.IQFragment

/** Holds the [navigator] that opens its screen from a given fragment. */
interface IQFragmentHolder {
    val navigator: Navigator

    /** Opens the holder's screen from [fragment]. */
    fun interface Navigator {
        fun open(fragment: IQFragment)
    }
}
