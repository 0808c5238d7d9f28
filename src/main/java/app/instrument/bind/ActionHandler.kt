package app.instrument.bind

import hosts.FragmentHost

/** Something to do on the screen of an instrument, run against that screen's host. */
fun interface ActionHandler {
    fun handle(it: FragmentHost)
}
