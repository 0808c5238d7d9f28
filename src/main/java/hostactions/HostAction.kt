package hostactions

import hosts.FragmentHost

/** Something to do to a screen, run once its host is at hand. */
fun interface HostAction {
    fun applyTo(host: FragmentHost)
}
