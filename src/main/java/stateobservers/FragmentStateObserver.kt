package stateobservers

import com.quavenor.core.ui.fragment.IQFragment

/**
 * Runs each screen command that reaches [fragment] (a function of the fragment, such as the deposit
 * router's), on that fragment. [kind] tags the call site.
 */
class FragmentStateObserver(private val fragment: IQFragment, private val kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        val command = value as ((IQFragment) -> Unit)? ?: return
        command(fragment)
    }
}
