package Hc

import androidx.fragment.app.Fragment

/** Runs [action] on [fragment] when run: a screen's callback that waits until its views are up. */
class FragmentRefConsumer(val fragment: Fragment, val action: (Fragment) -> Unit) : Runnable {
    override fun run() {
        action(fragment)
    }
}
