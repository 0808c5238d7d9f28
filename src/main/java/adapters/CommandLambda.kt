package adapters

import com.quavenor.core.ui.fragment.IQFragment

/**
 * A navigation command that a screen runs on its fragment, chosen by [kind]. Kind 17: the
 * position's details could not be loaded (the error is logged by the history's action handler),
 * and the details screen closes.
 */
class CommandLambda(@JvmField val kind: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        when (kind) {
            17 -> fragment.close()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
