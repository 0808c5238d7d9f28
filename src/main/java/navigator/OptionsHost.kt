package navigator

/** A screen or activity whose stack of screens is driven through its [FragmentNavigator]; null while it has none. */
interface OptionsHost {
    fun getFragmentNavigator(): FragmentNavigator?
}
