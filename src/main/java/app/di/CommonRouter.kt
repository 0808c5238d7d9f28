package app.di

import androidx.fragment.app.Fragment

/** Routes to the screens that every part opens. */
interface CommonRouter {
    /** Closes [fragment]: it is taken off the screen by the manager that holds it. */
    fun close(fragment: Fragment) {
        val manager = fragment.parentFragmentManager
        manager.beginTransaction().remove(fragment).commitAllowingStateLoss()
    }
}
