package common

import com.quavenor.core.ui.fragment.IQFragment

/** A router's block run on a fragment: [kind] 4 closes the fragment. */
class SwitchFragmentCallback(val kind: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        when (kind) {
            4 -> fragment.close()
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
