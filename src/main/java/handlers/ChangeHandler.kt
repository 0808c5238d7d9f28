package handlers

import com.quavenor.core.ui.fragment.IQFragment

/**
 * A navigation command that the trailing education runs on its screen once its selection change is
 * applied; [kind] selects it. Kind 9 closes the hint: its screen leaves the back stack.
 */
class ChangeHandler(@JvmField val kind: Int) : (IQFragment) -> Unit {
    override fun invoke(fragment: IQFragment) {
        when (kind) {
            9 -> fragment.parentFragmentManager.popBackStack()
            else -> throw IllegalArgumentException("No command of kind $kind")
        }
    }
}
