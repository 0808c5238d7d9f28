package callbacks

import com.quavenor.core.ui.fragment.IQFragment

/** A block run on a screen's fragment, chosen by [kind]: kind 9, a screen option's callback, closes it. */
class FragmentCallback(val kind: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        when (kind) {
            9 -> fragment.close()
            else -> throw IllegalArgumentException("No callback of kind $kind")
        }
    }
}
