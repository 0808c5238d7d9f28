package panels

import androidx.fragment.app.FragmentManager

/** Hosts panels in its fragment manager. */
interface PanelHost {
    fun fragmentManager(): FragmentManager
}
