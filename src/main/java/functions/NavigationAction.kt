package functions

import com.quavenor.core.ui.fragment.IQFragment

/**
 * A navigation command that a screen runs on its fragment, chosen by [kind]. Kind 9: the trailing
 * option education is done, and its screen closes.
 */
class NavigationAction(@JvmField val kind: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        when (kind) {
            9 -> fragment.close()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
