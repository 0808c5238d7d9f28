package scan

import androidx.fragment.app.Fragment

/** The screen ([fragment]) that the scan-card menu's model is kept for. */
class FragmentHost(@JvmField val fragment: Fragment)
