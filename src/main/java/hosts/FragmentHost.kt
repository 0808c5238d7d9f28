package hosts

import androidx.fragment.app.Fragment

/** A screen's host: the actions run against it reach the screen through [fragment]. */
interface FragmentHost {
    val fragment: Fragment
}
