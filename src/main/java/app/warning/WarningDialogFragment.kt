package app.warning

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** The trade room's feature warning, added over the screen under the tag "WarningDialog". */
class WarningDialogFragment : Fragment() {

    companion object {
        const val TAG = "WarningDialog"

        /** Removes the shown warning from [fragmentManager], if there is one. */
        @JvmStatic
        fun hide(fragmentManager: FragmentManager) {
            val shown = fragmentManager.findFragmentByTag(TAG) ?: return
            fragmentManager.beginTransaction().remove(shown).commitAllowingStateLoss()
        }
    }
}
