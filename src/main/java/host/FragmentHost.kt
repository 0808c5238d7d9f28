package host

/**
 * A panel that the instrument screen shows beside its chart, as a
 * [com.quavenor.instrument.delegates.DelegateFactory] makes it for the screen's state.
 */
interface FragmentHost
