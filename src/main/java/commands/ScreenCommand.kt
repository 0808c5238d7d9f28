package commands

import com.quavenor.core.ui.fragment.IQFragment

/**
 * A command that a screen runs on its fragment, chosen by [kind]. Kind 4: the screen has nothing to
 * show (the deposit bonus FAQ without presets), and it closes.
 */
class ScreenCommand(@JvmField val kind: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        when (kind) {
            4 -> fragment.close()
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
