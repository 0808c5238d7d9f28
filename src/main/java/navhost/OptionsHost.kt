package navhost

import hosts.FragmentHost
import navigation.Navigator

/** The host of the options deal screens: it opens the next screen over the current one. */
interface OptionsHost : FragmentHost {
    fun navigator(): Navigator
}
