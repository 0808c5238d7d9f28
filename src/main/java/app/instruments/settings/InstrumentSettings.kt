package app.instruments.settings

/**
 * The settings of the instruments, as the instrument component hands them out with its other
 * services ([app.callbacks4.InstrumentDependencies]).
 */
interface InstrumentSettings {
    companion object {
        /** The settings an instrument has until any are applied: none of its own. */
        @JvmStatic
        fun defaults(): InstrumentSettings = Defaults
    }

    /** No settings of its own: what [defaults] gives. */
    object Defaults : InstrumentSettings
}
