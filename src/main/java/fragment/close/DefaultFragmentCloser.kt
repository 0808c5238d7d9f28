package fragment.close

import com.quavenor.core.ui.fragment.IQFragment

/**
 * The implementation of the [FragmentCloser] interface.
 */
class DefaultFragmentCloser : FragmentCloser {
    /**
     * Returns a bound reference, so each call invokes popBackStack on the given fragment.
     */
    override fun close(): (IQFragment) -> Unit = (IQFragment::popBackStack)
}
