package phoneconfirmation

import androidx.fragment.app.Fragment

/** Finds the components a fragment's feature graphs hang on: those of its activity. */
object FragmentComponents {
    /** The owner of [fragment]'s components: its activity. */
    fun of(fragment: Fragment): Any = fragment.requireActivity()
}
