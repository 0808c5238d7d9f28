package app.instruments.settings

/**
 * The settings of the instruments, as the instrument component hands them out with its other
 * services ([app.callbacks4.InstrumentDependencies]).
 */
interface InstrumentSettings
