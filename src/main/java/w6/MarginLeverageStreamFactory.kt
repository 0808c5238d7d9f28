package w6

import app.callbacks4.InstrumentManagerFactory

/**
 * Makes the streams of the leverage that margin instruments trade with (see
 * Ce.createLeverageStream), reading the instruments from the manager of each one's type.
 */
class MarginLeverageStreamFactory(@JvmField val managers: InstrumentManagerFactory)
