package com.quavenor.instrument.delegates

import com.quavenor.instrument.InstrumentFragment
import com.quavenor.instrument.InstrumentViewModel
import host.FragmentHost

/** Makes the panel that [InstrumentFragment] shows for a state of its view model. */
interface DelegateFactory {
    fun createDelegate(fragment: InstrumentFragment, state: InstrumentViewModel.State): FragmentHost
}
